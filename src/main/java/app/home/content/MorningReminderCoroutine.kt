/*
 * Sets the reminder hour to 9 in the settings repository, then refreshes with the given context.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class MorningReminderCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        app.settingsRepository().setReminderHour(9)
        // Leaves the reminders-enabled flag as it is.
        Refresher.refresh(context)
    }
}
