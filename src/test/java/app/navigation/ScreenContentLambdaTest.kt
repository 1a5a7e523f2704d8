/*
 * Renders a dashboard content lambda inside a Card under the seniors audience mode. The test taps
 * the check-in button and checks that its label changes and the streak reads one day.
 */
package app.navigation

import accessibility.AudienceMode
import accessibility.LocalAudienceMode
import androidx.compose.material3.Card
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import dashboard.DashboardViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ScreenContentLambdaTest {
    @get:Rule
    val rule = createComposeRule()

    // The level card's check-in counts once a day into the streak; seniors get the taller button.
    @Test
    fun theDailyCheckInAddsADayToTheStreakWithATallerButtonForSeniors() {
        val viewModel = DashboardViewModel()
        rule.setContent {
            CompositionLocalProvider(LocalAudienceMode provides AudienceMode.SENIORS) {
                // The lambda is invoked by hand with the Card's column scope, the current composer
                // and 0 for the changed flags, so it composes as the Card's content.
                Card { ScreenContentLambda(8, viewModel.uiState, viewModel)(this, currentComposer, 0) }
            }
        }
        // The height check and the click run on the same node; 56 dp is the least height accepted
        // for the seniors button.
        rule.onNodeWithText("Heute einchecken").assertHeightIsAtLeast(56.dp).performClick()
        rule.onNodeWithText("Heute eingecheckt ✓").assertExists()
        rule.onNodeWithText("🔥 1 Tage").assertExists()
    }
}
