package mascot

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.reaction.Intensity
import app.reaction.ReactionFacePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.render

// The mascot avatar's parts (WorkerUtils.MascotAvatar): its content and its effects.

/**
 * The avatar: the face of the stage, bobbing by [bob] (in dp, through [density]) and swelling by [tapBounce] after a
 * tap (which sets [tapScale] and calls [onTap]), in a ring showing the level [progress], with the effect items above.
 */
@Suppress("UNCHECKED_CAST")
class MascotContent(
    private val progress: Float,
    private val bob: Float,
    private val tapBounce: State<Float>,
    private val density: Density,
    private val onTap: () -> Any?,
    private val items: MutableState<Any?>,
    private val tapScale: MutableFloatState,
    private val state: MascotState,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        val painter = ReactionFacePainter(Intensity.entries[state.stage.ordinal], Color(0xFF6750A4), Color(0xFFB69DF8), Color(0xFFFFB300), Color.White, Color(0xFFFF7043), Color(0xFF1C1B1F))
        if (tapBounce.value >= 0.19f) SideEffect { tapScale.floatValue = 0f }
        with(scope as BoxScope) {
            CircularProgressIndicator({ progress }, Modifier.size(120.dp))
            Canvas(
                Modifier.size(96.dp).offset(y = with(density) { bob.toDp() }).scale(1f + tapBounce.value)
                    .clickable { tapScale.floatValue = 0.2f; onTap() },
                onDraw = painter,
            )
            Row(Modifier.align(Alignment.TopCenter).padding(4.dp)) { (items.value as List<String>).forEach { Text(it) } }
        }
    }
}

/** When the level changes (the trigger), sparkles show over the avatar for a moment. */
class TriggerEffect(private val state: MascotState, private val items: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.level <= 1) return
        items.value = listOf("\u2728", "\u2b50", "\u2728")
        delay(1500)
        items.value = emptyList<String>()
    }
}

/** At the start the avatar waves for a moment. */
class StartEffect(private val items: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        items.value = listOf("\ud83d\udc4b")
        delay(1500)
        items.value = emptyList<String>()
    }
}
