/*
 * Passes a ListenableFuture's outcome to a coroutine continuation: run cancels the continuation if
 * the future was cancelled, and otherwise resumes it with the future's value or, on
 * ExecutionException, with the wrapped cause.
 */
package concurrent

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

import common.FutureUtils
import kotlinx.coroutines.CancellableContinuation

class FutureListenerRunnable<T>(
    val future: ListenableFuture<T>,
    val callback: CancellableContinuation<T>,
    val mode: Int
) : Runnable {
    override fun run() {
        // Both branches behave the same except for the helper that reads the value: mode 0 uses
        // FutureResults, and any other mode uses FutureUtils.
        when (mode) {
            0 -> {
                if (future.isCancelled) {
                    callback.cancel(null)
                } else {
                    try {
                        callback.resumeWith(Result.success(FutureResults.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // The ExecutionException wrapper is dropped, so the coroutine sees the
                        // future's own exception.
                        val cause = e.cause!!
                        callback.resumeWith(Result.failure(cause))
                    }
                }
            }
            else -> {
                if (future.isCancelled) {
                    callback.cancel(null)
                } else {
                    try {
                        callback.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        val cause = e.cause!!
                        callback.resumeWith(Result.failure(cause))
                    }
                }
            }
        }
    }
}
