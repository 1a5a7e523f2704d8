package quiz3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The domain a statement belongs to, above the statement. */
@Composable
internal fun StatementHeader(round: AdaptiveRound) {
    Text(
        round.domain,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** Shown on the result when every answer was right. */
@Composable
internal fun PerfectScoreBadge() {
    Text("🏆 100 %", modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp), fontWeight = FontWeight.Bold)
}

/** A line of level statistics. */
class LevelStats(val label: String)

@Composable
internal fun StatsBadge(stats: LevelStats) {
    Text(stats.label, modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp), fontWeight = FontWeight.Bold)
}
