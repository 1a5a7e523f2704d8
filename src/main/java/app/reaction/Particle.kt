package app.reaction

import androidx.compose.ui.graphics.Color

/**
 * life is the remaining time that ParticleUpdater reduces by dt each step; once it reaches zero
 * the particle is removed.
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
    val size: Float
)
