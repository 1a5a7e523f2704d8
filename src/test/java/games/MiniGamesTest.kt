/*
 * Launches MainActivity in German, opens the games tab and plays games through the UI, giving the
 * same answer every round, then checks the result screen and what the game stored. launch writes
 * the settings before the activity starts. play scrolls to a game and answers until the result
 * button appears. awaitStored polls the database while running the Robolectric main looper,
 * because the game's writes finish there. xp reads the stored XP and counts a missing row as 0.
 */
package games

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.scrollAndClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** The games tab, and each kind of game played to its result, through the app. */
@RunWith(AndroidJUnit4::class)
class MiniGamesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()

    private fun s(id: Int) = app.getString(id)

    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun launch(block: () -> Unit) {
        // Written before launch; German makes the hard-coded titles such as KI oder Mensch? match.
        app.getSharedPreferences("kikompetenz_settings", 0).edit().putBoolean("setup_done", true).putString("language", "de").commit()
        // use closes the scenario once block returns, so each test ends with the activity torn
        // down.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(s(R.string.nav_games)).performClick()
            block()
        }
    }

    /** Opens the game titled [title], answers every round with [answer], and opens the result. */
    private fun play(title: String, answer: String) {
        // Scrolls the list until a clickable node with the title is shown, so the same text in a
        // node that cannot be clicked does not count.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(title) and hasClickAction())
        // onFirst, since more than one clickable node may carry the title.
        rule.onAllNodes(hasText(title) and hasClickAction()).onFirst().performClick()
        // The rounds scroll, so each button is scrolled to before it is clicked.
        repeat(20) {
            // Several buttons may share the answer text; the first one is taken.
            rule.onAllNodes(hasText(answer) and hasClickAction()).onFirst().scrollAndClick()
            // Checked after every answer; once the result button shows, it is clicked and play
            // ends.
            if (shows(s(R.string.risk_to_result))) {
                rule.onNodeWithText(s(R.string.risk_to_result)).scrollAndClick()
                return
            }
            rule.onNodeWithText(s(R.string.risk_next_round)).scrollAndClick()
        }
        // Twenty rounds without a result button fail the test.
        throw AssertionError("no result after 20 rounds")
    }

    private fun xp() = runBlocking { app.database().gamificationDao().observe().first()?.xp ?: 0 }

    /** Waits for the game's database writes, which resume on the main looper. */
    private fun awaitStored(condition: () -> Boolean) {
        // At most 100 tries, about five seconds of sleeps in all, with the main looper idled
        // before each check.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("not stored")
    }

    @Test
    fun theListShowsEveryGameAndTheTextRoundsPlayToTheirScore() = launch {
        for (game in MiniGameCatalog.all()) {
            // Each catalog title must be reachable by scrolling; performScrollToNode fails when
            // one is missing.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText(game.localizedTitle("de")) and hasClickAction())
        }
        play("KI oder Mensch?", "KI")
        // The score text, such as 7/10, is found by its pattern, since the count of right answers
        // depends on the rounds.
        val scoreText = SemanticsMatcher("a score of 10") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d+/10").matches(it.text) }
        }
        // The number before the slash is the count of right answers.
        val score = rule.onNode(scoreText).fetchSemanticsNode().config[SemanticsProperties.Text]
            .first { Regex("\\d+/10").matches(it.text) }.text.substringBefore('/').toInt()
        // Worked: a score of 7 must show +70 XP, ten XP per right answer.
        rule.onNodeWithText("+${score * 10} XP").assertExists()
        // Waits until at least that much XP is stored.
        awaitStored { xp() >= score * 10 }
    }

    @Test
    fun theRiskCheckRecordsASnapshotAndAwardsXp() = launch {
        play("Risiko-Check", s(R.string.risk_answer_yes))
        rule.onNodeWithText(s(R.string.result_correct_answers)).assertExists()
        val dao = app.database().competencySnapshotDao()
        // Both the competency snapshot and some XP must be written before the test goes on.
        awaitStored { runBlocking { dao.latest() } != null && xp() > 0 }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(s(R.string.quiz_retry)))
        rule.onNodeWithText(s(R.string.quiz_retry)).performClick()
        // Retry starts the game again at its first question.
        rule.onNodeWithText("Frage 1 von", substring = true).assertExists()
    }
}
