package app.reaction

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A reaction of the mascot: its face at the [intensity], over the XP bar at [progress] (0 to 1). */
class Reaction(val intensity: Intensity, val progress: Float)

/** The mascot's face at [intensity], drawn by ReactionFacePainter into [modifier] (120 dp when null). */
@Composable
fun ReactionBody(intensity: Intensity, modifier: Modifier?) {
    val painter = remember(intensity) {
        ReactionFacePainter(intensity, Color(0xFF6750A4), Color(0xFFB69DF8), Color(0xFFFFB300), Color.White, Color(0xFFFF7043), Color(0xFF1C1B1F))
    }
    Canvas(modifier ?: Modifier.size(120.dp), onDraw = painter)
}

/** The XP bar as the reaction calls it: the progress as its raw value, stroke width and colour (0) at their defaults. */
@Composable
fun AnimatedXpProgressBar(progress: Dp, modifier: Modifier, strokeWidth: Float, color: Long) =
    app.ui.screens.AnimatedXpProgressBar(progress.value, modifier)
