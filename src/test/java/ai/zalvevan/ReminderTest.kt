/*
 * Drives the real activity through the onboarding pages to the reminder switch and checks, through
 * WorkManager, that picking 13:00 enqueues the unique reminder work and switching off cancels it.
 * The stored time is awaited first, so the work check doesn't race the settings write.
 */
package ai.zalvevan

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ReminderTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * get() blocks on the WorkInfo future, which is fine inside waitUntil's polling; the list
     * holds one state per work under the unique name.
     */
    private fun reminderStates() =
        WorkManager.getInstance(rule.activity).getWorkInfosForUniqueWork("reminder").get().map { it.state }

    @Test
    fun theSwitchAndTheTimesScheduleTheDailyReminderAndSwitchingOffCancelsIt() {
        // Two taps on the next button reach the page with the reminder switch.
        repeat(2) { rule.onNodeWithText(rule.activity.getString(R.string.onboarding_next)).performClick() }
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("13:00").performClick()
        val settings = (rule.activity.application as KiKompetenzApp).settingsRepository()
        rule.waitUntil(5000) { settings.reminderTime.value == Pair(13, 0) }
        rule.waitUntil(5000) { reminderStates() == listOf(WorkInfo.State.ENQUEUED) }
        rule.onNode(isToggleable()).performClick()
        // Cancelled unique work keeps its WorkInfo with state CANCELLED, so the list still holds
        // exactly one entry.
        rule.waitUntil(5000) { reminderStates() == listOf(WorkInfo.State.CANCELLED) }
        // Switching off also removes the time choice from the page.
        rule.onNodeWithText("13:00").assertDoesNotExist()
    }
}
