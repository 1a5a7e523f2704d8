package app.reaction

import androidx.compose.ui.graphics.Color

/**
 * life is the remaining time that ParticleUpdater reduces by dt each step; once it reaches zero
 * the particle is removed. alpha is the opacity it is drawn with.
 */
data class Particle(
    val x: Float,
    val y: Float,
    val vx: Float,
    val vy: Float,
    val life: Float,
    val maxLife: Float,
    val emoji: String?,
    val color: Color,
    val size: Float,
    val alpha: Float = 1f
)
