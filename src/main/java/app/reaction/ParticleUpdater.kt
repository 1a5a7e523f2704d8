/*
 * Steps the shared particle list every 50 ms until the coroutine is cancelled. Each step moves
 * every particle, adds 0.075 to vy and takes 0.05 off its life.
 */
package app.reaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ParticleUpdater(
    private val particles: MutableState<List<Particle>>
) {
    suspend fun run() {
        val dt = 0.05f
        val gravity = 1.5f
        
        delay(50)
        while (true) {
            val current = particles.value
            val next = current.mapNotNull { p ->
                val newLife = p.life - dt
                // A life of 0.12 survives two steps (0.07, then 0.02) and is dropped on the third.
                if (newLife <= 0) null
                else {
                    // The new position uses the velocity from before this step's gravity is added.
                    Particle(
                        x = p.x + p.vx * dt,
                        y = p.y + p.vy * dt,
                        vx = p.vx,
                        vy = p.vy + gravity * dt,
                        life = newLife,
                        maxLife = p.maxLife,
                        emoji = p.emoji,
                        color = p.color,
                        size = p.size,
                        alpha = p.alpha
                    )
                }
            }
            // A new list is assigned on every step, even when it is empty.
            particles.value = next
            delay(50)
        }
    }
}
