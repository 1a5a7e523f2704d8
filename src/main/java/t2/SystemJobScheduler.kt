@file:SuppressLint("RestrictedApi")

package t2

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.work.Logger
import androidx.work.impl.background.systemjob.SystemJobService

// Minified names of WorkManager's JobScheduler helpers.

object a {
    /** WorkManager's own JobScheduler namespace (Android 14 and later). */
    @JvmStatic
    fun b(context: Context): JobScheduler =
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).forNamespace("androidx.work.systemjobscheduler")
}

/** SystemJobScheduler's static helpers. */
object d_2 {
    @JvmField
    val i: String = Logger.tagWithPrefix("SystemJobScheduler")

    /** The pending jobs that run WorkManager's SystemJobService, or null when the scheduler can't list them. */
    @JvmStatic
    fun e(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (t: Throwable) {
            Logger.get().error(i, "getAllPendingJobs() is not reliable on this device.", t)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        return jobs.filter { it.service == service }
    }

    /** Cancels the job [id]; a scheduler that throws is logged. */
    @JvmStatic
    fun b(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (t: Throwable) {
            Logger.get().error(i, "Exception while trying to cancel job ($id)", t)
        }
    }
}
