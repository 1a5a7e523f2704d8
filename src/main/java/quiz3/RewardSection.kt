/*
 * Two stateless composables that render parts of a RewardState and reread it on each
 * recomposition. xpSection draws a small amber icon and a "+N XP" label, padded to sit inside the
 * amber pill that LevelRow wraps around it. The second composable lists reward.weakDomains under a
 * heading in the theme's error-container text color.
 */
package quiz3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.xpIcon

@Composable
fun xpSection(reward: RewardState) {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is a formatted string resource with earnedXp as its argument, so
        // accessibility services also receive the amount, apart from the visible label.
        Icon(
            imageVector = xpIcon(),
            contentDescription = stringResource(2131427389, reward.earnedXp),
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFD97706)
        )
        Spacer(Modifier.width(6.dp))
        // The plus sign is always added, so earnedXp 25 renders "+25 XP" and 0 renders "+0 XP".
        Text(
            text = "+${reward.earnedXp} XP",
            color = Color(0xFF92400E),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The heading is always drawn, and the entries follow below it.
 */
@Composable
fun showWeaknessPoints(reward: RewardState) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(2131427394),
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(8.dp))
        // There is one line per entry, in list order, each indented with two spaces and a bullet.
        // An empty weakDomains leaves only the heading.
        reward.weakDomains.forEach {
            Text("  • $it",
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodySmall)
        }
    }
}
