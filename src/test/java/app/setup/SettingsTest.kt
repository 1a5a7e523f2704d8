/*
 * Runs two flows on the real main activity. The first walks the onboarding pager, picks an
 * audience and a theme mode and waits until the settings repository reports each. It then switches
 * the reminder on and looks for the permission prompt. The second replaces the activity's content
 * with the app's navigation graph at the topics route and reveals a topic's items in order.
 */
package app.setup

import accessibility.AudienceMode
import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.AppNavHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, because rule.activity exists only once the rule has launched the activity, not
     * when the test class is built.
     */
    private val settings get() = (rule.activity.application as KiKompetenzApp).settingsRepository()

    private fun next() = rule.onNodeWithText(rule.activity.getString(R.string.onboarding_next)).performClick()

    /** The setup page's list (the pager may hold two) scrolled to the row showing [text], then that text. */
    private fun scrollTo(text: String): SemanticsNodeInteraction {
        // Only vertically scrolling lists match, so the horizontal pager itself is skipped while
        // its pages' lists are kept.
        val lists = rule.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Each list is tried in turn and the first successful scroll stops the search. Failures
        // are swallowed, so when no list holds the text the node is looked up without scrolling,
        // and the result of firstOrNull is not used.
        lists.fetchSemanticsNodes().indices.firstOrNull { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
        return rule.onNodeWithText(text)
    }

    @Test
    fun theSetupStoresTheAudienceAndTheThemeModeAndAsksForThePermissionWhileTheReminderIsOn() {
        next()
        scrollTo("Senioren").performClick()
        rule.waitUntil(5000) { settings.audience.value == AudienceMode.SENIORS }
        next()
        scrollTo("Dunkel").performClick()
        rule.waitUntil(5000) { settings.mode.value == "dark" }
        // The permission prompt stays hidden until the reminder is switched on.
        rule.onNodeWithText("Erlauben").assertDoesNotExist()
        rule.onNode(isToggleable()).performClick()
        scrollTo("Erlauben").assertExists()
    }

    @Test
    fun aTopicRevealsItsItemsOneByOneAndThenTheCompletionCard() {
        // setContent has to run on the UI thread; it swaps the activity's content for the
        // navigation graph.
        rule.activity.runOnUiThread {
            rule.activity.setContent {
                MaterialTheme {
                    val navController = rememberNavController()
                    AppNavHost(navController, Modifier)
                    LaunchedEffect(Unit) { navController.navigate("topics") }
                }
            }
        }
        rule.onNodeWithText("2. Gute Prompts").performClick()
        rule.onNodeWithText("1. Was gehört in einen Prompt?").performClick()
        rule.onNodeWithText("Ziel, Kontext, gewünschtes Format und Beispiele.").assertExists()
        // The completion card stays hidden while only the first item is revealed.
        rule.onNodeWithText(rule.activity.getString(R.string.topics_done)).assertDoesNotExist()
        rule.onNodeWithText("2. Was tun bei schwachen Antworten?").performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.topics_done)).assertExists()
        // Back leaves the topic and shows the topic list again.
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.common_back)).performClick()
        rule.onNodeWithText("2. Gute Prompts").assertExists()
    }
}
