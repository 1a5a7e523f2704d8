/*
 * Shows the oldest waiting celebration as a card over a dimmed screen, with a full-strength
 * reaction animation behind it. The app-wide Celebrations queue is collected as state, so a
 * dismissal drops the head event and the next one, if any, appears on the following recomposition.
 */
package celebration

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locale.getLanguageCode
import app.reaction.Intensity
import app.reaction.Reaction
import app.ui.ComposeBlock
import reactionui.ReactionView

/** The first waiting celebration (a level-up or a new badge) over the app, with the mascot's reaction in confetti behind it, until it is dismissed. */
@Composable
fun CelebrationOverlay() {
    val celebrations = KiKompetenzApp.from(LocalContext.current).celebrations
    val events by celebrations.events.collectAsState()
    // With an empty queue the overlay returns early and draws nothing at all.
    val event = events.firstOrNull() ?: return
    // Remembered per event, so a new reaction is created only when a different celebration reaches
    // the front.
    val reaction = remember(event) { Reaction(Intensity.MAX, 1f) }
    // Half-transparent black covers everything behind the card.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
        ReactionView(reaction, Modifier.fillMaxSize())
        Card(Modifier.padding(32.dp)) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The block is built from the event and the current language code and invoked at
                // once to draw the event's content.
                ComposeBlock(1, event, getLanguageCode())()
                // Dismissing removes only the first event from the queue.
                Button(onClick = celebrations::dismiss) { Text(stringResource(R.string.celebration_continue)) }
            }
        }
    }
}
