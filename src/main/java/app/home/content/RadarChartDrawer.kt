/*
 * Draws a radar chart into a DrawScope: three grid rings, one axis per value, a smoothed filled
 * value shape, dots for low values and labels outside the rim. Every position comes from
 * radarPoint with one shared center and a radius derived from the canvas size, so all layers line
 * up. Values under 60 count as low.
 */
package app.home.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import app.ui.screens.radarPoint

/** Radar/spider chart whose value shape is smoothed with quadratic curves. */
internal class RadarChartDrawer(
    private val count:            Int,
    private val gridColor:        Color,
    private val values:           List<Int>,
    private val innerRadiusFactor: Float,
    private val valueColor:       Color,
    private val labels:           List<String>,
    private val labelSize:        Float,
    private val lowValueColor:    Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val center = Offset(size.width / 2f, size.height / 2f)
            // The radius is 72% of half the shorter side, leaving room for the labels; a 400×300
            // canvas gives 150 × 0.72 = 108 px.
            val chartRadius = minOf(
                size.width,
                size.height
            ) / 2f * 0.72f

            // ── Grid polygons ──────────────────────────────────────────────
            listOf(0.33f, 0.66f, 1.0f).forEach { ratio ->
                val gridPath = Path()
                // Each ring joins count vertices at value 100, with the radius scaled to 33%, 66%
                // or 100%, then closes back to vertex 0.
                repeat(count) { i ->
                    val p = radarPoint(100, i, count, center, chartRadius * ratio)
                    if (i == 0) gridPath.moveTo(p.x, p.y)
                    else        gridPath.lineTo(p.x, p.y)
                }
                gridPath.close()
                drawPath(gridPath, gridColor, style = Stroke(width = 1.dp.toPx()))
            }

            // ── Axes ───────────────────────────────────────────────────────
            values.forEachIndexed { i, v ->
                val isLow = v < 60
                // Axes are drawn per entry in values, not per count, so the number of spokes
                // follows values.size while the grid follows count.
                val p = radarPoint(100, i, count, center, chartRadius)
                drawLine(
                    color       = if (isLow) lowValueColor else gridColor,
                    start       = center,
                    end         = p,
                    strokeWidth = if (isLow) 2.dp.toPx() else 1.dp.toPx(),
                )
            }

            // ── Smooth value path ──────────────────────────────────────────
            val valueRadius = chartRadius * innerRadiusFactor
            val valuePath   = Path()
            // A score of 0 is plotted as 6 rather than at the center, while the low-value checks
            // still use the raw values.
            val safeValues  = values.map { it.coerceAtLeast(6) }
            val points = safeValues.mapIndexed { index, value ->
                radarPoint(value, index, count, center, valueRadius)
            }
            // Each entry: midpoint to the previous point, the point itself, midpoint to the next point
            val smoothPoints = if (points.size < 3) emptyList() else points.mapIndexed { index, point ->
                val prev = points[(index - 1 + points.size) % points.size]
                // Indices wrap, so the first point's previous neighbour is the last point and the
                // last point's next neighbour is the first.
                val next = points[(index + 1) % points.size]
                val c1 = Offset((prev.x + point.x) / 2f, (prev.y + point.y) / 2f)
                val c2 = Offset((point.x + next.x) / 2f, (point.y + next.y) / 2f)
                Triple(c1, point, c2)
            }
            if (smoothPoints.isNotEmpty()) {
                // The path starts at the last-to-first midpoint, and each quadratic segment uses a
                // vertex as its control point and ends at the next midpoint, so the curve returns
                // to its start and bends near, not through, each vertex.
                val first = smoothPoints.first().first
                valuePath.moveTo(first.x, first.y)
                smoothPoints.forEach {
                    val c1 = it.second
                    val c2 = it.third
                    valuePath.quadraticBezierTo(
                        c1.x,
                        c1.y,
                        c2.x,
                        c2.y,
                    )
                }
                valuePath.close()
            } else {
                // With fewer than three points the shape is a straight closed polyline, and an
                // empty values list leaves the path empty.
                points.forEachIndexed { i, point ->
                    if (i == 0) valuePath.moveTo(point.x, point.y)
                    else        valuePath.lineTo(point.x, point.y)
                }
                valuePath.close()
            }

            // Filled area then stroked border
            drawPath(valuePath, valueColor.copy(alpha = 0.22f))
            drawPath(
                path   = valuePath,
                color  = valueColor,
                style  = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
            )

            // ── Dots ───────────────────────────────────────────────────────
            values.forEachIndexed { i, v ->
                if (v < 60) {
                    drawCircle(
                        color  = lowValueColor,
                        radius = 4.dp.toPx(),
                        center = points[i],
                    )
                }
            }

            // ── Labels (native canvas) ─────────────────────────────────────
            val canvas = drawContext.canvas.nativeCanvas
            val textPaint = android.graphics.Paint().apply {
                color    = android.graphics.Color.GRAY
                textSize = labelSize
                textAlign = android.graphics.Paint.Align.CENTER
                isAntiAlias = true
            }
            repeat(count) { i ->
                labels.getOrNull(i)?.let { label ->
                    val dir = radarPoint(100, i, count, center, chartRadius) - center
                    val len = dir.getDistance()
                    // A zero-length direction would divide by zero in the next step, so that label
                    // is skipped.
                    if (len <= 0f) return@repeat
                    // Pushes the label labelSize × 0.9 px past the rim along its axis; len 108 and
                    // labelSize 30 give a factor of 135 / 108 = 1.25, which is 27 px outside.
                    val pos = center + dir * ((labelSize * 0.9f + len) / len)
                    // Moving the baseline down by 0.35 × labelSize roughly centers the glyphs
                    // vertically on pos.
                    canvas.drawText(label, pos.x, pos.y + labelSize * 0.35f, textPaint)
                }
            }
        }
    }
}
