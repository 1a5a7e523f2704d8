/*
 * Launches MainActivity after storing completed setup and German as the language. It then claims
 * the daily challenge from the games tab and checks that the claim button is gone and the game
 * DailyChallengeManager picks for today's date is shown.
 */
package games

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import daily.DailyChallengeManager
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The daily challenge's card on the games tab opens today's game. */
@RunWith(AndroidJUnit4::class)
class DailyChallengeTest {
    /**
     * An empty rule, because the activity is launched by ActivityScenario inside the test, after
     * the preferences are written.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theDailyChallengeOpensTodaysGame() {
        val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
        // German is stored before launch so that the title checked below is the German one.
        app.getSharedPreferences("kikompetenz_settings", 0).edit().putBoolean("setup_done", true).putString("language", "de").commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.nav_games)).performClick()
            rule.onNodeWithText(app.getString(R.string.daily_claim)).performClick()
            // The !! fails the test if no game is chosen for today's date.
            val game = DailyChallengeManager.challengeForDate(LocalDate.now(), MiniGameCatalog.all())!!
            rule.onNodeWithText(app.getString(R.string.daily_claim)).assertDoesNotExist()
            rule.onNodeWithText(game.localizedTitle("de")).assertExists()
        }
    }
}
