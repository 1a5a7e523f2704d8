@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.MutableIntState
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import progress.ProgressState
import review.ReviewSession
import viewmodel.OptionsUiState
import viewmodel.OptionsViewModel
import J.R
import q2.a_2
import q2.b
import q2.c
import q2.d
import q2.f
import q2.h
import q2.n
import q2.x
import viewmodel.l

/** Zero-argument function whose body is chosen by [kind]; [target] is the value it works on. */
class DispatchingThunk(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val s = target as QuizState
                // index is zero-based, so the current question counts as done. Example: index 2 of
                // 5 questions gives 0.6.
                return (s.currentIndex + 1).toFloat() / s.questions.size
            }
            1 -> {
                (target as QuizViewModel).loadQuestions()
                return Unit
            }
            2 -> {
                val s = target as ReviewSession
                val reviewsDone = s.reviewsDone
                val size = s.cards.size
                // An empty card list reports 0 instead of dividing by zero.
                return if (size > 0) {
                    (reviewsDone.toFloat() / size).coerceIn(0f, 1f)
                } else {
                    0f
                }
            }
            // Each call returns a new iterator positioned at the start.
            3 -> return (target as Array<*>).iterator()
            4 -> return (target as List<*>).iterator()
            5 -> return target
            // The descriptor's cached hash code.
            6 -> return (target as SerialDescriptorImpl).hashCode()
            7 -> {
                (target as J.f_2).R("android.permission.POST_NOTIFICATIONS")
                return Unit
            }
            8 -> {
                val c = target as q2.o_2
                z2.a.a(c)
                return Unit
            }
            9 -> {
                val s = target as q2.s_2
                val sdk = Build.VERSION.SDK_INT
                val tag = t2.d_2.i
                val ctx = s.b
                if (sdk >= 34) {
                    t2.a.b(ctx).cancelAll()
                }
                // The service lookup may yield null. A null or empty job list skips the loop.
                val systemService = ctx.getSystemService("jobscheduler") as JobScheduler?
                val jobs = t2.d_2.e(ctx, systemService)
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs) {
                        t2.d_2.b(systemService, (jobInfo as JobInfo).id)
                    }
                }
                val workDatabase = s.d
                val dao = workDatabase.h()
                val database = dao.a_2
                // The statement is acquired before the transaction begins and released in the
                // outer finally, even when begin or execute throws. endTransaction runs in the
                // inner finally, and without setTransactionSuccessful the transaction rolls back.
                database.assertNotSuspendingTransaction()
                val statementHolder = dao.n
                val statement = statementHolder.acquire()
                try {
                    database.beginTransaction()
                    try {
                        statement.x()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statementHolder.release(statement)
                }
                q2.j_2.b(s.c, workDatabase, s.f)
                return Unit
            }
            10 -> {
                val s = target as MutableIntState
                s.intValue += 1
                return Unit
            }
            11 -> {
                val s = target as ProgressState
                // Clamped, so current past total still reports 1. Example: 7 of 5 gives 1.
                return (s.current.toFloat() / s.total).coerceIn(0f, 1f)
            }
            12 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val viewModel = target as OptionsViewModel
                val options = viewModel.state
                // The state is copied with isLoading set before reload() starts, so loading shows
                // first.
                options.l(null, (options.value as OptionsUiState).copy(isLoading = true))
                viewModel.reload()
                return Unit
            }
        }
    }
}
