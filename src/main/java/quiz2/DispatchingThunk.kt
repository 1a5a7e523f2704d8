/*
 * Bundles unrelated zero-argument actions and computed values into one class; the kind given at
 * construction selects a branch of invoke, and the target is cast to that branch's type. Branches
 * compute progress fractions, return iterators or the target itself, start a permission request or
 * work enqueueing, rebuild background job scheduling, bump a counter, invoke a nested function or
 * reload options. Kinds outside 0 to 12 run the options reload branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz2

import android.Manifest
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import app.worker.SystemJobScheduler
import app.worker.db
import app.worker.preparedStmtOfResetScheduledState
import app.worker.wmJobScheduler
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import progress.ProgressState
import review.ReviewSession
import viewmodel.OptionsViewModel
import viewmodel.updateState

/** Zero-argument function whose body is chosen by [kind]; [target] is the value it works on. */
class DispatchingThunk(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val quizState = target as QuizState
                // Position is one-based, e.g. index 2 of 5 questions gives 0.6; the result is not
                // clamped, and with no questions the float division gives Infinity.
                return (quizState.currentIndex + 1).toFloat() / quizState.questions.size
            }
            1 -> {
                (target as QuizViewModel).loadQuestions()
                return Unit
            }
            2 -> {
                val session = target as ReviewSession
                val reviewsDone = session.reviewsDone
                val size = session.cards.size
                // Example: 3 reviews done of 4 cards gives 0.75, extra reviews stay at 1, and an
                // empty session gives 0.
                return if (size > 0) {
                    (reviewsDone.toFloat() / size).coerceIn(0f, 1f)
                } else {
                    0f
                }
            }
            3 -> return (target as Array<*>).iterator()
            4 -> return (target as List<*>).iterator()
            5 -> return target
            // The descriptor's cached hash code.
            6 -> return (target as SerialDescriptorImpl).hashCode()
            7 -> {
                (target as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
                return Unit
            }
            8 -> {
                // Calling run directly performs the enqueue work synchronously on the calling
                // thread.
                EnqueueRunnable(target as WorkContinuationImpl).run()
                return Unit
            }
            9 -> {
                val workManager = target as WorkManagerImpl
                val context = workManager.applicationContext
                // On Android 14 and later the jobs reachable through wmJobScheduler are cancelled
                // first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    context.wmJobScheduler.cancelAll()
                }
                val systemService = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                val jobs = SystemJobScheduler.getPendingJobs(context, systemService)
                // A null or empty pending list skips the loop; otherwise each pending job is
                // cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs) {
                        SystemJobScheduler.cancelJobById(systemService, jobInfo.id)
                    }
                }
                val workDatabase = workManager.workDatabase
                val dao = workDatabase.workSpecDao()
                val database = dao.db
                database.assertNotSuspendingTransaction()
                // The shared prepared statement is released in the outer finally, so it returns to
                // its holder even when the update or the transaction fails.
                val statementHolder = dao.preparedStmtOfResetScheduledState
                val statement = statementHolder.acquire()
                try {
                    database.beginTransaction()
                    try {
                        // Resets the scheduled state of stored work inside one transaction; this
                        // must finish before the schedule call below so the work is offered to the
                        // schedulers again.
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statementHolder.release(statement)
                }
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                return Unit
            }
            10 -> {
                (target as MutableIntState).intValue += 1
                return Unit
            }
            11 -> {
                val progress = target as ProgressState
                // Example: 7 of 10 gives 0.7, and a current above total is held at 1.
                return (progress.current.toFloat() / progress.total).coerceIn(0f, 1f)
            }
            12 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val viewModel = target as OptionsViewModel
                val options = viewModel.state
                // Loading is flagged in the state before reload starts, so observers see isLoading
                // true before any reload result.
                options.updateState(null, options.value.copy(isLoading = true))
                viewModel.reload()
                return Unit
            }
        }
    }
}
