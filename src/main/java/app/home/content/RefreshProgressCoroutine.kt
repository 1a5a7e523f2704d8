package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class RefreshProgressCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        val progress = app.settingsRepository()
        // Hour is set to 19 before the refresh starts.
        progress.setHour(19)
        Refresher.refresh(context)
    }
}
