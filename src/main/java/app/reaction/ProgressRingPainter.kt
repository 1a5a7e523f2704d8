/*
 * Draws a circular progress ring: a full track circle, then a brush-filled arc that starts at the
 * top (−90°) and sweeps clockwise in proportion to progressState. progressState is read on every
 * draw.
 */
package app.reaction

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ProgressRingPainter(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val progressBrush: Brush,
    private val progressState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.run { strokeWidth.toPx() }
        // Insetting by half the stroke keeps the stroke inside the area. For example, minDimension
        // 100 px with an 8 px stroke gives a 92 px arc box at (4, 4).
        val inset = width / 2
        val arcSize = drawScope.size.minDimension - width
        
        drawScope.drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(arcSize, arcSize),
            style = Stroke(width = width, cap = StrokeCap.Round)
        )
        
        // At 0.01 or less only the track is drawn, while 0.25 sweeps 90°.
        if (progressState.value > 0.01f) {
            drawScope.drawArc(
                brush = progressBrush,
                startAngle = -90f,
                sweepAngle = progressState.value * 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(arcSize, arcSize),
                style = Stroke(width = width, cap = StrokeCap.Round)
            )
        }
    }
}
