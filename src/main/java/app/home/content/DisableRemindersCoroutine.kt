/*
 * Turns reminders off in the settings repository, then calls Refresher.refresh with the stored
 * context.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class DisableRemindersCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        app.settingsRepository().setRemindersEnabled(false)
        Refresher.refresh(context)
    }
}
