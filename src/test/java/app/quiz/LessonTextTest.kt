package app.quiz

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.awaitText
import app.navigation.openRoute
import backend.BackendStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A lesson the app doesn't ship: its text from the server, the quiz the app ships for it, completion with XP. */
@RunWith(AndroidJUnit4::class)
class LessonTextTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private var server: BackendStub? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun openLesson() = rule.openRoute("lesson/ki-im-team")

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun theLessonTextShowsItsQuizScoresTheAnswersAndCompletingAwardsXp() {
        server = BackendStub(8787).start()
        openLesson()
        rule.awaitText("KI im Team einführen")
        // The markdown is flattened: a bullet with its bold marker stripped, a table row joined.
        rule.onNodeWithText("\u2022 Werkzeuge auswählen und freigeben", substring = true).assertExists()
        rule.onNodeWithText("Team  \u00b7  prüft Ergebnisse", substring = true).assertExists()
        // The quiz card and the button below the text both start the quiz.
        rule.onAllNodesWithText(context.getString(R.string.lessons_quiz_start))[1].performScrollTo().performClick()
        click("Ein Mensch im Team")
        click(context.getString(R.string.lessons_quiz_check))
        click("Eine Einkaufsliste")
        click(context.getString(R.string.lessons_quiz_check))
        rule.onNodeWithText("2 / 3 (66%)").assertExists()
        click(context.getString(R.string.lessons_quiz_next))
        rule.awaitText("+25 XP")
        val app = KiKompetenzApp.from(context)
        // The writes resume on the main looper, which only the idling lets run.
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { app.database.gamificationDao().observe().first()?.xp } == 25 }
        assertEquals(listOf("ki-im-team"), runBlocking { app.database.gamificationDao().completedLessonSlugs() })
    }

    @Test
    fun withoutTheServerTheLessonShowsTheLoadError() {
        openLesson()
        rule.awaitText(context.getString(R.string.lesson_error_load))
    }
}
