/*
 * Builds the gamification tab from two sources: a gamification row observed through the database
 * DAO, and the HomeViewModel state that drives the level card. The streak shown and the set of
 * earned badge ids are derived from the row. Every badge for the current language is then paired
 * with whether its id is among the earned ones. A lazy column shows the level card, a streak card,
 * a heading, and one card per badge, with unearned badges dimmed.
 */
package app.quiz

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.badges.Badges
import app.locale.getLanguageCode
import app.competency.ui.HomeViewModel
import app.team.LevelCardItem
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.time.LocalDate

/** The gamification tab: XP, the level with the progress to the next, the streak, and every badge, earned or not yet. */
@Composable
fun GamificationScreen() {
    val app = KiKompetenzApp.from(LocalContext.current)
    // remember keeps the same flow across recompositions, so collectAsState does not resubscribe.
    // The row is null until the first emission, and every read below allows for that.
    val row by remember { app.database.gamificationDao().observe() }.collectAsState(null)
    // The level card reads the home dashboard's state (level and XP from the same gamification row).
    val home: HomeViewModel = viewModel(factory = viewModelFactory { initializer { HomeViewModel(app) } })
    val homeState = home.state.collectAsState()
    // The streak lapses once a whole day passes without learning.
    val lastDay = row?.lastCheckInDay
    val today = LocalDate.now()
    // The stored day is compared as text with LocalDate.toString, so it must use that ISO form.
    // For example, a streak of 5 last checked in yesterday shows 5, one from two days ago shows 0,
    // and a missing row shows 0.
    val streak = if (lastDay == today.toString() || lastDay == today.minusDays(1).toString()) row?.streak ?: 0 else 0
    // With no row, badgesJson is null and is still passed to parseBadgeIds.
    val earned = app.repository.parseBadgeIds(row?.badgesJson)
    // Each badge is paired with true only when its id is in the earned set. Badges not yet earned
    // keep false and are still listed.
    val badges = Badges.forLanguage(getLanguageCode()).map { it to (it.id in earned) }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The level card takes the whole home state, not the gamification row.
        item { LevelCardItem(homeState) }
        item {
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("\uD83D\uDD25", style = MaterialTheme.typography.headlineSmall)
                    Spacer(Modifier.width(12.dp))
                    // The streak value, 0 when lapsed, is formatted into the string resource.
                    Text(stringResource(R.string.gamification_streak, streak), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
        item { Text(stringResource(R.string.gamification_badges), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
        // Badge ids serve as lazy list keys, so they must be unique within the list. Rows keep
        // their identity when the order changes.
        items(badges, key = { it.first.id }) { (badge, isEarned) ->
            Card(Modifier.fillMaxWidth()) {
                // An unearned badge's row is drawn at 45% opacity, and the status label on the
                // right is dimmed with it.
                Row(Modifier.padding(16.dp).alpha(if (isEarned) 1f else 0.45f), verticalAlignment = Alignment.CenterVertically) {
                    Text(badge.emoji, style = MaterialTheme.typography.headlineMedium)
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column the remaining width, which keeps the status
                    // label at the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(badge.title, fontWeight = FontWeight.Bold)
                        Text(badge.description, style = MaterialTheme.typography.bodySmall)
                    }
                    // Both the label and its colour switch on isEarned: primary for an earned
                    // badge, onSurfaceVariant otherwise.
                    Text(
                        stringResource(if (isEarned) R.string.badge_earned else R.string.badge_not_yet),
                        color = if (isEarned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
