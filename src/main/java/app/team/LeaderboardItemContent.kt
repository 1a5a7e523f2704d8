/*
 * Draws one leaderboard entry as a full-width card, tinted when the entry belongs to the player.
 */
package app.team

import ai.zalvevan.data.api.LeaderboardEntryDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.navigation.QuizComposables

@Composable
internal fun LeaderboardItemContent(entry: LeaderboardEntryDto) {
    // The player's own entry is highlighted.
    val colors = if (entry.isMe) {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    } else {
        // Default card colors for every other entry.
        CardDefaults.cardColors()
    }
    Card(modifier = Modifier.fillMaxWidth(), colors = colors) {
        // The inner content is built by QuizComposables from the entry and invoked with the card's
        // scope and the current composer.
        QuizComposables(entry, 5)(this, currentComposer, 0)
    }
}
