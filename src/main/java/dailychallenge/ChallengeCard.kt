/*
 * Renders one daily challenge as a two-row card purely from the values the caller passes in; it
 * keeps no state of its own. The top row pairs the challenge emoji with its title and description,
 * and the bottom row shows the streak, the XP preview and a trailing action. Tapping the button
 * only invokes onPlay, so the card switches to the completed look only when the caller recomposes
 * it with isCompleted set to true.
 */
package dailychallenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import challenges.Challenge

/**
 * Shows the challenge header above a streak and XP row. Once isCompleted is true, the claim button
 * is replaced by check marks, so onPlay cannot fire.
 */
@Composable
fun ChallengeCard(
    challenge: Challenge,
    streak: Int,
    xpPreview: Int,
    isCompleted: Boolean,
    onPlay: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(challenge.emoji, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.width(12.dp))
            // The weight gives this column all the width left after the emoji and spacer, so a
            // long title or description wraps here instead of pushing the row past the card edge.
            Column(Modifier.weight(1f)) {
                // Title and description are always requested for the "de" language, whatever the
                // device locale is.
                Text(
                    challenge.localizedTitle("de"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The description uses onPrimaryContainer at 70% alpha, so it reads as secondary
                // to the bold title above it.
                Text(
                    challenge.localizedDescription("de"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The streak prints as given, so a streak of 0 shows as "🔥 0".
            Text("🔥 $streak", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.width(16.dp))
            Text(
                "+$xpPreview XP",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
            // This weighted spacer absorbs the free width, which pins the check marks or the
            // button to the right edge.
            Spacer(Modifier.weight(1f))
            // Exactly one of the two branches is drawn, so a completed card offers nothing to tap.
            if (isCompleted) {
                Text(
                    "✓ ✔",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            } else {
                // The compact padding keeps the button height close to the label-sized texts
                // beside it.
                Button(
                    onClick = onPlay,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                ) {
                    ClaimButtonLabel()
                }
            }
        }
    }
}
