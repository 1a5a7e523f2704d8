/*
 * Draws a topic's question card that shows the answer after the first click, keeps that flag
 * across activity recreation and reports the reveal to the caller only once.
 */
package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import topics.TopicItem

object TopicCards {
    /** A topic's point: its [number] and question; a click reveals the answer once and runs [onReveal]. */
    @JvmStatic
    fun TopicItemCard(item: TopicItem, number: Int, onReveal: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.render {
        // Keyed by the question, so a card that now shows a different question starts hidden
        // again.
        var revealed by rememberSaveable(item.question) { mutableStateOf(false) }
        // The guard means only the first click reveals the answer and calls onReveal; later clicks
        // do nothing.
        Card(onClick = { if (!revealed) { revealed = true; onReveal() } }, modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp)) {
                // With number 3 the bold heading is "3. " followed by the question.
                Text("$number. ${item.question}", fontWeight = FontWeight.Bold)
                if (revealed) Text(item.answer, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
