@file:SuppressLint("RestrictedApi")

package app.worker

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.work.Logger
import androidx.work.impl.background.systemjob.SystemJobService

// WorkManager's JobScheduler helpers, which its SystemJobScheduler keeps to itself.

/** WorkManager's own JobScheduler namespace (Android 14 and later). */
val Context.wmJobScheduler: JobScheduler
    get() = (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).forNamespace("androidx.work.systemjobscheduler")

object SystemJobScheduler {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("SystemJobScheduler")

    /** The pending jobs that run WorkManager's SystemJobService, or null when the scheduler can't list them. */
    @JvmStatic
    fun getPendingJobs(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (t: Throwable) {
            Logger.get().error(TAG, "getAllPendingJobs() is not reliable on this device.", t)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        return jobs.filter { it.service == service }
    }

    /** Cancels the job [id]; a scheduler that throws is logged. */
    @JvmStatic
    fun cancelJobById(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (t: Throwable) {
            Logger.get().error(TAG, "Exception while trying to cancel job ($id)", t)
        }
    }
}
