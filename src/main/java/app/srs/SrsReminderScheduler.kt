package app.srs

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.ui.screens.showSrsReminderNotification
import java.util.concurrent.TimeUnit

/** Schedules the review reminder through WorkManager. */
class SrsReminderScheduler(private val context: Context) {
    /**
     * Each rating moves the reminder to one day later, SM-2's shortest interval, finished set or
     * not; the reminder counts the cards due when it fires.
     */
    fun nextReviews(finished: Boolean, count: Int) {
        val request = OneTimeWorkRequestBuilder<SrsReminderWorker>().setInitialDelay(1, TimeUnit.DAYS).build()
        WorkManager.getInstance(context).enqueueUniqueWork("srs_reminder", ExistingWorkPolicy.REPLACE, request)
    }
}

/** Posts the review reminder with the number of cards due now (the local deck's when offline). */
class SrsReminderWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val due = KiKompetenzApp.from(applicationContext).srsRepository.loadDueCards().getOrNull()?.size ?: 0
        showSrsReminderNotification(applicationContext, due)
        return Result.success()
    }
}
