/*
 * Serves as a Compose draw lambda. Each point is clamped to 0–100 and mapped inside a 12-pixel
 * margin. When there are at least two points, it draws a filled area and a line, and it marks the
 * last point with a dot.
 */
package app.competency.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a filled area + line sparkline sized to the canvas and marks the last point.
 */
class XpSparkline(
    private val points: List<Int>,
    private val fillColor: Color,
    private val lineColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        val padX = 12f
        val padY = 12f
        val innerW = (w - padX * 2).coerceAtLeast(0f)
        val innerH = (h - padY * 2).coerceAtLeast(0f)

        val coords = points.mapIndexed { i, p ->
            val x = if (points.size == 1) w / 2f else padX + innerW * i / (points.size - 1)
            // Y grows downward, so 100 lands at the top padding and 0 lands at the bottom padding.
            val y = h - padY - innerH * (p.coerceIn(0, 100) / 100f)
            Offset(x, y)
        }

        // An empty list draws nothing, and a single point falls through to only the dot.
        if (coords.isEmpty()) return

        if (coords.size >= 2) {
            // Filled area under the line.
            val area = Path().apply {
                moveTo(coords.first().x, coords.first().y)
                coords.drop(1).forEach { lineTo(it.x, it.y) }
                // Dropping to the canvas bottom edge rather than the bottom padding makes the fill
                // reach the edge.
                lineTo(coords.last().x, h)
                lineTo(coords.first().x, h)
                close()
            }
            scope.drawPath(area, fillColor)

            val stroke = Path().apply {
                moveTo(coords.first().x, coords.first().y)
                coords.drop(1).forEach { lineTo(it.x, it.y) }
            }
            scope.drawPath(stroke, lineColor, style = Stroke(width = with(scope) { 3.dp.toPx() }))
        }
        // Mark the final point.
        scope.drawCircle(lineColor, radius = with(scope) { 5.dp.toPx() }, center = coords.last())
    }
}
