/*
 * Renders AppNavHost in a bare compose rule, navigates to the quiz route and starts the quiz
 * before each test. It then plays with answers looked up in KiScoreFallback's question list.
 * answer finds the question on screen by its text and clicks the right option or the one after it.
 * click waits up to five seconds for its text and scrolls to it where possible. Time is moved on
 * with Robolectric's main looper to run the question timer. The tests cover the top and bottom
 * tiers, the saved result and badge, the share intent and the progress bar.
 */
package quiz2

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.api.KiScoreFallback
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.AppNavHost
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The KI-Score quiz on the `quiz` route of the app's navigation graph. */
@RunWith(AndroidJUnit4::class)
class KiScoreQuizTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    /**
     * answer() matches these questions' texts against the screen to find the right option.
     */
    private val questions = KiScoreFallback.INSTANCE.data.questions

    @Before
    fun openTheQuiz() {
        rule.setContent {
            val navController = rememberNavController()
            AppNavHost(navController, Modifier)
            // As NavigationAction case 0 (out of the build with NavCallbacks) opens it.
            LaunchedEffect(Unit) { navController.navigate("quiz") }
        }
        // Every test begins on the first question.
        click("Quiz starten")
    }

    private fun click(text: String) {
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling is tried and its failure ignored, for nodes that sit in no scrollable
        // container.
        rule.onNodeWithText(text, substring = true).apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun assertShown(vararg texts: String) {
        // On failure the whole semantics tree is printed into the message.
        if (!texts.all { shown(it) }) fail(rule.onRoot().printToString(Int.MAX_VALUE))
    }

    /** Picks the right option of the question on screen, or a wrong one. */
    private fun answer(right: Boolean) {
        // The first question in the list whose text is on screen.
        val question = questions.first { shown(it.text) }
        // Worked: with 4 options and correct = 3, a wrong answer is (3 + 1) % 4 = 0, option A.
        val index = if (right) question.correct else (question.correct + 1) % question.options.size
        // Option labels are formed by adding the index to 'A', giving A., B. and so on.
        click("${'A' + index}. ${question.options[index]}")
    }

    private fun passSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    @Test
    fun tenQuickRightAnswersReachTheTopTierWhichIsSavedAndShared() {
        // Nine questions are answered and moved past; the tenth is answered below and leads to the
        // result.
        repeat(9) {
            answer(right = true)
            click("Nächste Frage")
        }
        answer(right = true)
        // Tapped twice within one frame, the last question reaches the result, and saves it, once.
        val toResult = rule.onNodeWithText("Zum Ergebnis").fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
        // Both calls run in one UI-thread task with no frame between them. This is possible
        // because the click action was read straight from the node's semantics.
        rule.runOnUiThread { toResult(); toResult() }
        // Ten right answers give 100/100 and the top tier title.
        assertShown("100/100", "KI-Visionär")
        // The result row goes in first, then the perfect game's badge.
        fun perfectBadge() = runBlocking { app.database.gamificationDao().observe().first()?.badgesJson.orEmpty() }.contains("quiz_perfect")
        var tries = 0
        // Polls up to 100 times, idling the main looper and sleeping 50 ms each time, because the
        // badge is written after the result row.
        while (!perfectBadge() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(perfectBadge())
        // single() fails if the double tap saved two rows.
        val saved = runBlocking { app.database.quizResultDao().all().single() }
        assertEquals(listOf("KI-Visionär", 10, 10), listOf(saved.title, saved.correct, saved.total))
        click("Teilen")
        var chooser: Intent? = null
        // The share click starts a chooser, and the intent it wraps is the ACTION_SEND carrying
        // the text.
        rule.waitUntil(5000) { shadowOf(app).nextStartedActivity?.also { chooser = it } != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("100 Punkte"))
    }

    @Test
    fun theProgressBarCountsTheQuestionOnScreenAsDone() {
        fun progress() = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current
        // Worked: of 10 questions, the one on screen already counts, so 1/10 = 0.1, and after
        // moving on 2/10 = 0.2.
        assertEquals(0.1f, progress(), 0.001f)
        answer(right = true)
        click("Nächste Frage")
        assertEquals(0.2f, progress(), 0.001f)
    }

    @Test
    fun aTimeoutCostsALifeAndTheThirdLostLifeEndsTheGame() {
        // The game starts with three lives and a 20 second timer.
        assertShown("\u2764\uFE0F 3", "\u23F1 20 s")
        // After 5 s the timer no longer reads 20 s.
        passSeconds(5)
        assertTrue(!shown("\u23F1 20 s"))
        // 21 s in all runs the timer out: a life is lost and the question counts as answered
        // wrongly.
        passSeconds(16)
        assertShown("\u2764\uFE0F 2", "Leider falsch.")
        click("Nächste Frage")
        answer(right = false)
        click("Nächste Frage")
        // The two wrong answers take the remaining two lives.
        answer(right = false)
        assertShown("\u2764\uFE0F 0")
        // The result is checked after one more second has passed: no points and the lowest tier.
        passSeconds(1)
        assertShown("0/100", "KI-Laie")
    }
}
