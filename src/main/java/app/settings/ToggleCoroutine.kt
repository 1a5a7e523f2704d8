package app.settings

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

/** Switches the daily reminder on or off ([enabled]) in the settings store and reschedules it. */
class ToggleCoroutine(private val app: KiKompetenzApp, private val enabled: Boolean, private val context: Context) {
    suspend operator fun invoke() {
        app.settingsRepository().setRemindersEnabled(enabled)
        Refresher.refresh(context)
    }
}
