/*
 * Schedules the daily reminder worker to match the current settings. It should be called after any
 * change to the reminder switch or time.
 */
package app.refresh

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.srs.SrsReminderWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/** Brings the daily reminder in line with the settings: due daily at the stored hour while on, cancelled while off. */
object Refresher {
    const val WORK_NAME = "reminder"

    fun refresh(context: Context) {
        val settings = KiKompetenzApp.from(context).settingsRepository()
        val workManager = WorkManager.getInstance(context)
        if (!settings.remindersEnabled.value) {
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        val now = LocalDateTime.now()
        // reminderTime is read as an hour and minute pair.
        val today = now.toLocalDate().atTime(settings.reminderTime.value.first, settings.reminderTime.value.second)
        // A time that is equal to or earlier than now moves to tomorrow. For example, at 20:00
        // with a reminder at 18:30, the next run is tomorrow at 18:30, a delay of 22h30m.
        val next = if (today.isAfter(now)) today else today.plusDays(1)
        val request = PeriodicWorkRequestBuilder<SrsReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(Duration.between(now, next))
            .build()
        // Enqueuing under the same unique name updates any existing reminder work instead of
        // adding a second one, and it matches the name that the cancel above uses.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
