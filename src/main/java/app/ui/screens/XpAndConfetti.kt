/*
 * Builds randomised confetti particles, draws them as coloured circles, and draws a horizontal
 * progress bar that animates toward its target. ConfettiOverlay reads each particle's x and y as
 * fractions of the canvas width and height, so the positions createConfettiParticles sets are
 * relative to whatever size the canvas has.
 */
package app.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reaction.Particle

fun createConfettiParticles(count: Int): ArrayList<Particle> = (0 until count).mapTo(ArrayList()) {
    // Ranges: x in [0.3, 0.7) of the width, vy in (-4, -1] and so always negative, vx in [-0.75,
    // 0.75), alpha in [0.5, 1), radius in [2, 6) pixels.
    val x = Math.random() * 0.4f + 0.3f
    val vy = -(Math.random() * 3.0f + 1.0f)
    val vx = (Math.random() - 0.5f).toFloat() * 1.5f
    val alpha = (Math.random() * 0.5f + 0.5f).toFloat()
    val colors = listOf(
        Color(0xFFFBBF24),
        Color(0xFF22D3EE),
        Color(0xFFA78BFA),
        Color(0xFF34D399),
        Color(0xFFF472B6),
    )
    val color = colors.random()
    val size = (Math.random() * 4.0f + 2.0f).toFloat()
    Particle(x.toFloat(), 0.5f, vx, vy.toFloat(), 1.0f, 1.0f, null, color, size, alpha)
}

@Composable
fun ConfettiOverlay(
    particles: List<Particle>,
    modifier: Modifier
) {
    Canvas(modifier) {
        particles.forEach { particle ->
            drawCircle(
                color = particle.color.copy(alpha = particle.alpha),
                radius = particle.size,
                center = Offset(particle.x * size.width, particle.y * size.height)
            )
        }
    }
}

@Composable
fun AnimatedXpProgressBar(
    progress: Float,
    modifier: Modifier,
    strokeWidth: Dp = 5.dp,
    color: Color = MaterialTheme.colorScheme.primary
) {
    // The target is clamped first, so progress 1.3 animates to 1.0 and -0.2 to 0; each change
    // eases over 800 ms from the current value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0.0f, 1.0f),
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
        label = "xpProgress"
    )
    val trackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    val brush = Brush.horizontalGradient(listOf(color, color.copy(alpha = 0.5f), color))
    Canvas(modifier) {
        val stroke = strokeWidth.toPx()
        val centerY = size.height / 2
        drawLine(trackColor, Offset(0f, centerY), Offset(size.width, centerY), stroke, StrokeCap.Round)
        // Skipped at zero: a round-capped stroke reaches half its width past each end, so even a
        // zero-length bar would show a dot over the track.
        if (animatedProgress > 0f) {
            drawLine(brush, Offset(0f, centerY), Offset(size.width * animatedProgress, centerY), stroke, StrokeCap.Round)
        }
    }
}
