package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import app.refresh.Refresher

class RefreshCoursesCoroutine(private val app: KiKompetenzApp, private val context: Context) {
    suspend fun invoke() {
        val progress = app.settingsRepository()
        // Enabled is set to false before the refresh starts.
        progress.setEnabled(false)
        Refresher.refresh(context)
    }
}
