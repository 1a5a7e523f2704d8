/*
 * Launches MainActivity with the setup marked done and checks the home dashboard through Compose
 * semantics. Before launch, state is seeded as each case needs it: a gamification row and a
 * competency snapshot in the database, and a token in the token store for the signed-in cases. The
 * BackendStub on 8787 supplies the team. Each test first confirms the welcome dialog, then reads
 * the dashboard's texts, or clicks a card and uses the back dispatcher to return. Expected strings
 * are built from the app's resources with their format arguments, so they match what the screen
 * formats.
 */
package ai.zalvevan

import ai.zalvevan.data.db.CompetencySnapshotEntity
import ai.zalvevan.data.db.GamificationEntity
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.scrollAndClick
import backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home dashboard after the setup, with the backend stand-in for the team. */
@RunWith(AndroidJUnit4::class)
class HomeDashboardTest {
    /**
     * The rule is empty because each test launches the activity itself through ActivityScenario,
     * after the preferences are written.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    private val server = BackendStub(8787).start()

    @After
    fun stopServer() {
        server.stop()
    }

    private fun launch(): ActivityScenario<MainActivity> {
        // commit returns only after the write, so setup_done is stored before the activity starts;
        // otherwise the setup would show instead of the dashboard.
        app.getSharedPreferences("kikompetenz_settings", 0).edit().putBoolean("setup_done", true).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * Waits up to five seconds for any node with exactly this text, and fails the test on timeout.
     */
    private fun waitFor(text: String) = rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        // onNodeWithText fails at once when no node matches, so the wait first lets loading
        // finish.
        waitFor(text)
        // The welcome dialog's button has no scrolling parent.
        rule.onNodeWithText(text).scrollAndClick()
    }

    @Test
    fun theDashboardShowsTheStoredProgressAndTheTeamAndTheWelcomeOnlyOnce() {
        runBlocking {
            app.database.gamificationDao().save(GamificationEntity(xp = 350, streak = 3))
            // The nine domain scores are 40 for the first and 80 for the rest, so the practice
            // hint checked below names the one weak domain, "Datenschutz & DSGVO", at 40.
            app.database.competencySnapshotDao().insert(CompetencySnapshotEntity(weekKey = "2026-W50", kiki = 40, perDomainJson = "[40,80,80,80,80,80,80,80,80]"))
        }
        app.tokenStore.saveToken("signed-in")
        launch().use { scenario ->
            click(text(R.string.home_welcome_confirm))
            waitFor(text(R.string.home_team, "KI-Pioniere"))
            // The stored 350 XP is expected to read as level 3 with 350 XP.
            rule.onNodeWithText(text(R.string.home_level, 3, 350)).assertExists()
            rule.onNodeWithText(text(R.string.home_streak, 3)).assertExists()
            rule.onNodeWithText(text(R.string.competency_lesson_practice_point, "Datenschutz & DSGVO", 40)).assertExists()
            // After recreation the confirmed welcome must not return; welcomeSeen below checks the
            // stored flag.
            scenario.recreate()
            rule.onNodeWithText(text(R.string.home_welcome_title)).assertDoesNotExist()
        }
        assertTrue(app.authRepository.welcomeSeen.value)
    }

    @Test
    fun theCardsOpenTheGameTheLessonThePracticeTheTabAndTheMascotSheet() {
        runBlocking {
            app.database.competencySnapshotDao().insert(CompetencySnapshotEntity(weekKey = "2026-W50", kiki = 40, perDomainJson = "[40,80,80,80,80,80,80,80,80]"))
        }
        launch().use { scenario ->
            val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            click(text(R.string.home_welcome_confirm))
            click(text(R.string.home_gotd_play))
            // The game of the day changes with the date; each one opens at its first question.
            rule.waitUntil(5000) { rule.onAllNodes(hasText("Frage 1 von", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            back()
            // The practice action is expected to open the exercise titled "Risiko-Check: Daten &
            // Transparenz".
            click(text(R.string.competency_practice_action))
            waitFor("Risiko-Check: Daten & Transparenz")
            back()
            click(text(R.string.home_continue_title))
            waitFor("Grundidee")
            back()
            // No gamification row is stored in this test, so the level chip reads level 1 with 0
            // XP; it opens the badges page.
            click(text(R.string.home_level, 1, 0))
            waitFor(text(R.string.gamification_badges))
            back()
            // Waiting for the game card again confirms home is back before the mascot is looked
            // up.
            waitFor(text(R.string.home_gotd_play))
            // The mascot has no text, so it is found by its level description, scrolled into view
            // and clicked.
            rule.onNodeWithContentDescription(text(R.string.mascot_level_description, 1)).performScrollTo().performClick()
            waitFor(text(R.string.mascot_sheet_title))
        }
    }

    @Test
    fun theQuickActionsOpenTheQuizAndTheTeam() {
        // Signed in, the team action opens the team page, and the team name there comes from the
        // server.
        app.tokenStore.saveToken("signed-in")
        launch().use { scenario ->
            click(text(R.string.home_welcome_confirm))
            click(text(R.string.home_action_quiz))
            waitFor("Quiz starten")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            click(text(R.string.home_action_team))
            waitFor("KI-Pioniere")
            rule.onNodeWithText(text(R.string.team_title)).assertExists()
        }
    }

    @Test
    fun signedOutTheChipSignsInAndThenOffersPremium() {
        // No token is saved here, so home starts signed out and shows the login chip.
        launch().use {
            click(text(R.string.home_welcome_confirm))
            click(text(R.string.home_login_chip))
            // The account page signs in through the portal stand-in, stores the token and returns home.
            rule.waitUntil(15000) { rule.onAllNodes(hasContentDescription(text(R.string.home_premium_chip))).fetchSemanticsNodes().isNotEmpty() }
            // Once signed in, the login chip is gone.
            rule.onNodeWithText(text(R.string.home_login_chip)).assertDoesNotExist()
        }
    }

    @Test
    fun theOfflineBannerShowsWhileTheNetworkIsLost() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        launch().use {
            click(text(R.string.home_welcome_confirm))
            rule.onNodeWithText(text(R.string.home_offline)).assertDoesNotExist()
            // The shadow holds the network callbacks registered with the ConnectivityManager;
            // calling onLost on each, with the UI idle, plays the system reporting a lost network.
            rule.runOnIdle { shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) } }
            waitFor(text(R.string.home_offline))
        }
    }
}
