/*
 * Drives MainActivity under a Compose rule and checks the gamification state kept in the app's
 * database (XP, level, streak and badges) and the celebration events that
 * GamificationFlowCollector derives from a stored row. XP and badges are awarded through
 * progressStore(). The level tracker and the celebration list on the app are set by hand to stage
 * a restart or a known level. The helpers read the stored row from the DAO's observed flow, and
 * they test for shown text without failing when it is absent.
 */
package celebration

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import ai.zalvevan.data.db.GamificationEntity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.GamificationFlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** The gamification tab, the streak and level rules, and the celebrations the sync announces (texts in English under Robolectric). */
@RunWith(AndroidJUnit4::class)
class GamificationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so it always reads the application from the activity the rule currently holds.
     */
    private val app get() = KiKompetenzApp.from(rule.activity)

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Takes the first value the DAO's flow emits, which is null while no row has been saved.
     */
    private fun row() = runBlocking { app.database.gamificationDao().observe().first() }

    /**
     * Counts the matching nodes instead of asserting, so it can be used inside waits and loops.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theTabShowsXpLevelProgressStreakAndBadgesEarnedOrNotYet() {
        rule.onNodeWithText(text(2131427586)).performClick()
        runBlocking { app.progressStore().awardXp(130); app.progressStore().awardBadge("first_lesson") }
        // Crossing level 2 and the new badge are celebrated first.
        rule.waitUntil(5000) { shows("Weiter") }
        // Dismisses the queued celebrations one by one until no Weiter button is left.
        while (shows("Weiter")) rule.onNodeWithText("Weiter").performClick()
        rule.onNodeWithText(text(R.string.nav_stats)).performClick()
        rule.waitUntil(5000) { shows("130 XP") }
        // Worked: 130 XP at level 2 shows 30 / 200 toward level 3, so level 2 begins at 100 XP
        // here.
        for (shown in listOf("Level 2", "30 / 200 XP bis Level 3", "1 Tage in Folge")) rule.onNodeWithText(shown).assertExists()
        for ((badge, status) in listOf("Erste Lektion" to "Erreicht", "7-Tage-Serie" to "Noch nicht", "Volltreffer" to "Noch nicht")) {
            // The badge list scrolls, so each badge is brought into view first. Its status is
            // matched next to its own badge because Noch nicht appears more than once.
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(badge))
            rule.onNode(hasText(status) and hasAnySibling(hasText(badge))).assertExists()
        }
    }

    @Test
    fun aFinishedLessonCelebratesItsBadgeOnceAndNotAgainAfterARestart() {
        rule.onNodeWithText(text(2131427586)).performClick()
        rule.onNodeWithText(text(R.string.nav_lessons)).performClick()
        rule.waitUntil(5000) { rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("1. Was ist KI?"))
        rule.onNodeWithText("1. Was ist KI?").performClick()
        // The check-mark button sits below the lesson text, so it is scrolled to before the click
        // that finishes the lesson.
        rule.onNodeWithText("\u2713").performScrollTo().performClick()
        rule.waitUntil(5000) { shows("Deine erste Lektion abgeschlossen") }
        rule.onNodeWithText("Weiter").performClick()
        // Waits for the celebration to close before the restart is staged.
        rule.waitUntil(5000) { !shows("Weiter") }
        // A restart: the level is unknown again, the celebrated badges stay stored.
        app.levelTracker.lastLevel = 0
        // With lastLevel 0 the level counts as unknown, so emitting the stored row must replay
        // neither the level-up nor the badge already celebrated.
        runBlocking { GamificationFlowCollector(app, 0).emit(row()) }
        assertEquals(emptyList<CelebrationEvent>(), app.celebrations.events.value)
    }

    @Test
    fun theStreakGrowsDayByDayStartsAgainAfterAGapAndALevelUpIsAnnouncedOnlyFromAKnownLevel() = runBlocking {
        val dao = app.database.gamificationDao()
        val today = LocalDate.now()
        // The last check-in was yesterday with a streak of 6. The two awards below fall on the
        // same day and raise the streak only once, to 7.
        dao.save(GamificationEntity(xp = 90, streak = 6, lastCheckInDay = today.minusDays(1).toString()))
        app.progressStore().awardXp(5)
        app.progressStore().awardXp(5)
        assertEquals(7, row()!!.streak)
        // Reaching seven days stores the streak_7 badge in badgesJson.
        assertEquals(listOf("streak_7"), app.repository.parseBadgeIds(row()!!.badgesJson))
        // Moving the last check-in two days back leaves a gap, so the next award restarts the
        // streak at 1.
        dao.save(row()!!.copy(lastCheckInDay = today.minusDays(2).toString()))
        app.progressStore().awardXp(10)
        assertEquals(1, row()!!.streak)

        val collector = GamificationFlowCollector(app, 0)
        app.levelTracker.lastLevel = 0
        // Cleared so that only the events from this collector are compared, not those queued by
        // the awards above.
        app.celebrations.events.value = emptyList()
        // 150 XP is past level 2, but from the unknown level 0 nothing is announced.
        collector.emit(GamificationEntity(xp = 150))
        assertEquals(emptyList<CelebrationEvent>(), app.celebrations.events.value)
        app.levelTracker.lastLevel = 1
        collector.emit(GamificationEntity(xp = 150, badgesJson = "[\"a\",\"b\"]"))
        // From the known level 1, the level-up comes first, then one badge event per id in the
        // order of badgesJson.
        assertEquals(listOf(LevelUpEvent(2), BadgeEvent("a"), BadgeEvent("b")), app.celebrations.events.value)
    }
}
