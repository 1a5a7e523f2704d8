package ai.zalvevan

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        for (tab in listOf(R.string.nav_games, R.string.nav_lessons, R.string.nav_stats, R.string.nav_home)) {
            rule.onNodeWithText(text(tab)).performClick()
            rule.onNodeWithText(text(tab)).assertIsSelected()
        }
    }
}
