/*
 * Renders one reaction inside a constrained box: a progress bar sized to a square, a confetti
 * layer for the current particle list, and a padded, tappable reaction body. The body's lift and
 * bounce scale both come from progressState. They are read lazily through OffsetCalculator and a
 * graphics-layer block, not in invoke itself. A tap runs onClick, then adds one to clickCount.
 */
package app.reaction

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.screens.ConfettiOverlay

/**
 * contentOffset is in dp, because OffsetCalculator multiplies it by the screen density.
 */
class ConstrainedReactionContent(
    private val progress: Dp,
    private val contentOffset: Float,
    private val progressState: State<Float>,
    private val density: Density,
    private val onClick: () -> Unit,
    private val particlesState: MutableState<List<Particle>>,
    private val clickCount: MutableIntState,
    private val reaction: Reaction
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Square sized to the larger of the two constraints
        val maxSize = maxOf(scope.maxWidth, scope.maxHeight)

        // With a 300×200 dp box, maxSize is 300 dp, so the bar is 300 dp square and extends past
        // the 200 dp height.
        AnimatedXpProgressBar(progress, Modifier.size(maxSize), 0f, 0L)
        // particlesState.value is read here, during composition, so assigning a new list
        // recomposes this call.
        ConfettiOverlay(particlesState.value, Modifier.fillMaxSize())

        // The calculator reads progressState.value on every call, so a changing value needs no new
        // instance; it is rebuilt only when a key changes.
        val offset = remember(contentOffset, progressState, density) {
            OffsetCalculator(contentOffset, density, progressState)
        }
        // The key is the state object, not its value. A bounce of 0.5 gives scale 1.05 on both
        // axes, and 1.0 gives 1.1.
        val layer: GraphicsLayerScope.() -> Unit = remember(progressState) {
            {
                val bounce = progressState.value
                scaleX = 1f + bounce * 0.1f
                scaleY = 1f + bounce * 0.1f
            }
        }
        // With indication set to null, taps show no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val handleClick: () -> Unit = remember(onClick) {
            {
                onClick()
                clickCount.intValue += 1
            }
        }

        // The 24 dp padding is applied first, then the offset shifts that area and the layer
        // scales it.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(24.dp)
                .offset(offset)
                .graphicsLayer(layer)
                .clickable(interactionSource = interactionSource, indication = null, onClick = handleClick),
            contentAlignment = Alignment.BottomCenter
        ) {
            ReactionBody(reaction.intensity, null)
        }
    }
}
