package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class RefreshUserCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        val progress = app.settingsRepository()
        // Hour is set to 13 before the refresh starts.
        progress.setHour(13)
        Refresher.refresh(context)
    }
}
