@file:SuppressLint("RestrictedApi")

package z2

import android.annotation.SuppressLint
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable

/** WorkManager's enqueue step. */
object a {
    /** Enqueues [continuation]: its work goes into the database and to the schedulers. */
    @JvmStatic
    fun a(continuation: WorkContinuationImpl) = EnqueueRunnable(continuation).run()
}
