/*
 * Builds a centered results summary for a finished level: the title, a fixed heading, the count as
 * "current/max", an amber pill and, only when progress is exactly 1f, a green pill holding
 * PerfectScoreBadge. LevelRow fills the amber pill with xpSection(reward) and adds a score row
 * from RewardState when the score is positive, with a signed change against previousScore.
 * LevelStatsRow lays out the same column but puts StatsBadge(stats) in the amber pill and has no
 * score row. Both only display values the caller has already computed and keep no state of their
 * own.
 */
package quiz3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import levels.LevelItem

/**
 * Inputs are shown as given: current and max are not checked against each other, and progress is
 * only tested for exact equality with 1f.
 */
@Composable
internal fun LevelRow(item: LevelItem, current: Int, max: Int, progress: Float, reward: RewardState) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = item.title, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(2131427386),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        // For example, current 7 and max 10 render "7/10".
        Text(
            text = "${current}/${max}",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(Modifier.height(8.dp))
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFFF59E0B).copy(alpha = 0.15f)
        ) {
            xpSection(reward)
        }
        // This is an exact float comparison, so a value like 0.999f from rounding hides the badge;
        // the caller must pass exactly 1f for a full score.
        if (progress == 1f) {
            Spacer(Modifier.height(12.dp))
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = Color(0xFF22C55E).copy(alpha = 0.15f)
            ) {
                PerfectScoreBadge()
            }
        }
        // A score of zero or below hides the whole row, including any change against
        // previousScore.
        if (reward.score > 0) {
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                val score = reward.score
                Text(
                    text = stringResource(2131427449, score.toString()),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                val previous = reward.previousScore
                // With no previous score, only the current score is shown and there is no change
                // figure.
                if (previous != null) {
                    // Change against the previous score
                    val delta = score - previous
                    // For example, score 8 and previous 5 give delta 3, shown as "+3" in green.
                    // Score 4 and previous 6 give -2, whose toString already carries the minus
                    // sign, shown in the theme error color. Equal scores show nothing.
                    if (delta != 0) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = if (delta > 0) "+$delta" else delta.toString(),
                            color = if (delta > 0) Color(0xFF15803D) else MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * This repeats LevelRow's header, count and perfect-score pill, but StatsBadge replaces the XP
 * content and no score or score change is shown.
 */
@Composable
private fun LevelStatsRow(item: LevelItem, current: Int, max: Int, progress: Float, stats: LevelStats) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = item.title, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(2131427386),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "${current}/${max}",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(Modifier.height(8.dp))
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFFF59E0B).copy(alpha = 0.15f)
        ) {
            StatsBadge(stats)
        }
        if (progress == 1f) {
            Spacer(Modifier.height(12.dp))
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = Color(0xFF22C55E).copy(alpha = 0.15f)
            ) {
                PerfectScoreBadge()
            }
        }
    }
}
