/*
 * Uses the test application's shared preferences and database to check two things.
 * AdaptiveQuizViewModel should draw weaker competency domains more often. DailyChallengeManager
 * should grant its bonus once per day and count a streak of consecutive days.
 */
package games

import ai.zalvevan.KiKompetenzApp
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import daily.DailyChallengeManager
import model.Challenges
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import quiz.domains.StatementBank
import quiz3.AdaptiveQuizViewModel
import repository.CompetencyTracker
import settings.UserPreferences
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class AdaptiveQuizTest {
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    /**
     * This one preferences file supplies the competency scores, UserPreferences and the daily
     * manager's state.
     */
    private val prefs = app.getSharedPreferences("kikompetenz_gamification", 0)

    @Test
    fun weakDomainsComeUpMoreOften() {
        // The first default domain gets no stored score and every other domain is set to 100, so
        // the first is the only weak one.
        val (weak, strong) = StatementBank.defaultDomains.let { it.first() to it.drop(1) }
        strong.forEach { prefs.edit().putInt("competency_$it", 100).commit() }
        val dao = app.database().competencySnapshotDao()
        val tracker = CompetencyTracker(dao, UserPreferences(prefs), prefs, app.progressStore())
        val vm = AdaptiveQuizViewModel(Challenges.all.first { it.id == "risk-check" }, app.progressStore(), tracker, null, dao)
        // 200 quizzes, so that chance alone (about 1 in 300 runs with 20) does not fail the comparison.
        val counts = (1..200).flatMap { vm.buildRounds(); vm.uiState.value.rounds.map { it.domain } }.groupingBy { it }.eachCount()
        // Each strong domain must be drawn less than half as often as the weak one; a domain never
        // drawn counts as 0.
        strong.forEach { assertTrue(counts.getValue(weak) > 2 * (counts[it] ?: 0)) }
    }

    @Test
    fun theDailyBonusIsGivenOnceADayAndGrowsWithTheStreak() {
        val manager = DailyChallengeManager(prefs)
        val today = LocalDate.now()
        // Three completions on consecutive days, ending today.
        val first = manager.complete(today.minusDays(2), false)
        manager.complete(today.minusDays(1), false)
        assertFalse(manager.isCompleted(today))
        val third = manager.complete(today, true)
        assertTrue(manager.isCompleted(today))
        // A second completion on the same day gives no bonus.
        assertEquals(0, manager.complete(today, true))
        assertEquals(3, manager.getCurrentStreak())
        // By the third day the bonus is 15 above the first day's.
        assertEquals(first + 5 + 10, third)
    }
}
