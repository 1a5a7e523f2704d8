/*
 * Sets the reminder hour to 13 in the settings repository, then refreshes with the given context.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class MiddayReminderCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        app.settingsRepository().setReminderHour(13)
        // Leaves the reminders-enabled flag as it is.
        Refresher.refresh(context)
    }
}
