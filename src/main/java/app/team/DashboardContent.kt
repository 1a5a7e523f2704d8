/*
 * Builds the cards and button labels of a dashboard screen from observed state, mostly a
 * State<HomeUiState>, with one label reading a State<ToggleState> and another a State<Boolean>.
 * Each LazyItemScope function wraps a Card and hands its content to a ColumnScope function, which
 * works because Card's content lambda runs in a ColumnScope. The RowScope functions only produce
 * the text inside a button row. Reading state.value during composition subscribes each function,
 * so it recomposes when that state changes.
 */
package app.team

import ai.zalvevan.data.api.MyTeamResponseDto
import ai.zalvevan.data.api.TeamDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.competency.ui.HomeUiState
import app.shared.ToggleState

@Composable
internal fun ColumnScope.LevelCardContent(state: State<HomeUiState>) {
    Column(Modifier.padding(20.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = stringResource(2131427621, state.value.level),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall
            )
            // The weighted spacer takes all free width in the row, pushing the XP text to the
            // right edge while the level text stays left.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(2131427625, state.value.xp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The bar below divides as Float, so 30 of 120 XP gives 0.25 rather than integer 0, and
        // xpNeeded has to be above zero for a finite fraction.
        Spacer(Modifier.height(8.dp))
        // Progress within the current level
        LinearProgressIndicator(
            progress = { state.value.xpIntoLevel.toFloat() / state.value.xpNeeded },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(6.dp))
        // The last format argument is the next level, so level 3 fills it with 4 beside the
        // xpIntoLevel and xpNeeded counts.
        Text(
            text = stringResource(
                2131427626,
                state.value.xpIntoLevel,
                state.value.xpNeeded,
                state.value.level + 1
            ),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
internal fun LazyItemScope.LevelCardItem(state: State<HomeUiState>) {
    // Uses primaryContainer so this card stands apart from the other cards, which keep the default
    // Card colors.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        LevelCardContent(state)
    }
}

@Composable
internal fun RowScope.ToggleButtonLabel(state: State<HomeUiState>) {
    // Only the isActive flag picks between the two string resources; no other field of the state
    // matters here.
    Text(stringResource(if (state.value.isActive) 2131427613 else 2131427614))
}

@Composable
internal fun RowScope.XpButtonLabel(state: State<HomeUiState>) {
    // Branch order matters: ownedCount of 2 or more wins regardless of XP, so ownedCount 2 with xp
    // 50 takes the first branch. Only with ownedCount below 2 does XP decide, where xp 99 takes
    // the second branch and xp 100 or 150 the third, formatted with 100.
    val text = if (state.value.ownedCount >= 2) {
        stringResource(2131427377)
    } else if (state.value.xp < 100) {
        stringResource(2131427378)
    } else {
        stringResource(2131427376, 100)
    }
    Text(text, style = MaterialTheme.typography.labelMedium)
}

@Composable
internal fun ColumnScope.DailyQuestsCardContent(state: State<HomeUiState>) {
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = stringResource(2131427554),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.weight(1f))

            // Completed quests are counted by their completed flag, not by comparing progress with
            // target.
            val completedCount = state.value.dailyQuests.count { it.completed }
            // An empty quest list also passes, since 0 equals a size of 0, so the header then
            // shows the completion text instead of 0/0.
            if (completedCount == state.value.dailyQuests.size) {
                Text(
                    text = stringResource(2131427552, 50),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            } else {
                Text(
                    text = "${completedCount}/${state.value.dailyQuests.size}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // Draws one row per quest in list order, each followed by its own spacer, including the
        // last.
        state.value.dailyQuests.forEach { part ->
            Row(verticalAlignment = Alignment.Bottom) {
                Column(Modifier.weight(1f)) {
                    // Known quest types map to their own string resource; any other type,
                    // including an unrecognised new one, falls through to the else resource rather
                    // than failing.
                    val label = stringResource(
                        when (part.type) {
                            "lessons" -> 2131427556
                            "quiz_good" -> 2131427558
                            "minigame_play" -> 2131427557
                            "quiz_play" -> 2131427559
                            "srs_cards" -> 2131427560
                            else -> 2131427555
                        }
                    )
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodyMedium,
                        color = if (part.completed) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (part.completed) FontWeight.Medium else FontWeight.Normal
                    )
                    Spacer(Modifier.height(4.dp))
                    // The lambda is read by the indicator itself, so for example progress 2 of
                    // target 5 draws a bar at 0.4.
                    LinearProgressIndicator(
                        progress = { part.progress.toFloat() / part.target },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Spacer(Modifier.width(12.dp))
                // The trailing label follows the completed flag only, so the bar and this text
                // come from different fields and can disagree if the data does.
                if (part.completed) {
                    Text(
                        text = stringResource(2131427553),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                } else {
                    Text(
                        text = "${part.progress}/${part.target}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}

@Composable
internal fun LazyItemScope.DailyQuestsItem(state: State<HomeUiState>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        DailyQuestsCardContent(state)
    }
}

@Composable
internal fun ColumnScope.LearningCardContent(state: State<HomeUiState>) {
    // The total of 12 is fixed in both the text and the bar rather than taken from the state.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.Bottom) {
        Text("\uD83D\uDCDA", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(stringResource(2131427619), fontWeight = FontWeight.Bold)
            Text(
                text = stringResource(2131427620, state.value.learnedCount, 12),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Pushes the fixed-width bar to the row's end after the icon and text column.
        Spacer(Modifier.weight(1f))
        // Dividing by the Float 12f keeps the fraction, so a learnedCount of 6 gives 0.5.
        LinearProgressIndicator(
            progress = { state.value.learnedCount / 12f },
            modifier = Modifier.width(100.dp)
        )
    }
}

@Composable
internal fun LazyItemScope.LearningCardItem(state: State<HomeUiState>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        LearningCardContent(state)
    }
}

@Composable
internal fun LazyItemScope.ChecklistHeaderItem(state: State<HomeUiState>) {
    // Each checklist entry is a pair whose second value is its done flag, so three true flags out
    // of five entries format as 3 and 5.
    val completedCount = state.value.checklist.count { it.second }
    Text(
        text = stringResource(2131427612, completedCount, state.value.checklist.size),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
internal fun RowScope.ActionButtonLabel(state: State<ToggleState>) {
    // Same pattern as ToggleButtonLabel, but it reads a ToggleState and chooses from a different
    // pair of resources.
    Text(stringResource(if (state.value.isActive) 2131427403 else 2131427404))
}

@Composable
internal fun RowScope.StatusButtonLabel(state: State<Boolean>) {
    // A true value shows the resource formatted with 25; false shows a resource with no arguments.
    if (state.value) {
        Text(stringResource(2131427469, 25), fontWeight = FontWeight.Bold)
    } else {
        Text(stringResource(2131427482), fontWeight = FontWeight.Bold)
    }
}
