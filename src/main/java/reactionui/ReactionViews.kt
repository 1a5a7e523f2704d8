/*
 * Plays the mascot's reaction, which is a bounce value and a confetti particle list, both kept per
 * reaction and drawn by ConstrainedReactionContent inside the box's constraints. One effect runs
 * ParticleUpdater over the particle state. A second effect is keyed on the reaction and the tap
 * count; at each start it adds 40 particles, then moves the bounce up and back.
 */
@file:JvmName("ReactionViewsKt")

package reactionui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.reaction.ConstrainedReactionContent
import app.reaction.Particle
import app.reaction.ParticleUpdater
import app.reaction.Reaction
import app.ui.screens.createConfettiParticles

/** The mascot's reaction: its face jumps up and back in a burst of confetti, at the start and at each tap on it. */
@Composable
fun ReactionView(reaction: Reaction, modifier: Modifier) {
    // All three are remembered with the reaction as key, so a new reaction starts at rest, with no
    // particles and zero taps.
    val bounce = remember(reaction) { Animatable(0f) }
    val particles = remember(reaction) { mutableStateOf<List<Particle>>(emptyList()) }
    val taps = remember(reaction) { mutableIntStateOf(0) }
    // This is keyed on the particle state object, which changes only with the reaction, so taps
    // never restart the updater.
    LaunchedEffect(particles) { ParticleUpdater(particles).run() }
    LaunchedEffect(reaction, taps.intValue) {
        // Particles are appended, not replaced; the first burst plus two quick taps add 3 × 40 =
        // 120.
        particles.value = particles.value + createConfettiParticles(40)
        // animateTo suspends until it ends, so the spring back to 0 starts only after the 200 ms
        // rise to 1; a restart cancels both.
        bounce.animateTo(1f, tween(200))
        bounce.animateTo(0f, spring())
    }
    val density = LocalDensity.current
    BoxWithConstraints(modifier) {
        // The tap counter goes in as the state itself, so the content can change the count that
        // restarts the effect above.
        ConstrainedReactionContent(reaction.progress.dp, 0f, bounce.asState(), density, {}, particles, taps, reaction)(this)
    }
}
