/*
 * Checks MainActivity's navigation in two ways. Leaving the setup shows the tab bar with home
 * selected, and each tab becomes selected when clicked. Launching with the "openSrs" extra, once
 * setup_done is stored, opens the review over the tabs, and a back press returns to home.
 */
package ai.zalvevan

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainNavigationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    @Test
    fun skippingTheSetupShowsTheTabsAndEachTabSelects() {
        rule.onNodeWithText(text(2131427586)).performClick()
        rule.onNodeWithText(text(R.string.nav_home)).assertIsSelected()
        // Home comes last, so the loop also checks returning to the first tab after the others.
        for (tab in listOf(R.string.nav_games, R.string.nav_lessons, R.string.nav_stats, R.string.nav_home)) {
            rule.onNodeWithText(text(tab)).performClick()
            rule.onNodeWithText(text(tab)).assertIsSelected()
        }
    }
}

@RunWith(AndroidJUnit4::class)
class OpenSrsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theOpenSrsExtraOpensTheReviewAboveTheTabs() {
        val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
        app.getSharedPreferences("kikompetenz_settings", 0).edit().putBoolean("setup_done", true).commit()
        val intent = Intent(app, MainActivity::class.java).putExtra("openSrs", true)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            rule.onNodeWithText(app.getString(R.string.nav_home)).assertDoesNotExist()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.onNodeWithText(app.getString(R.string.nav_home)).assertIsSelected()
        }
    }
}
