package app.coroutines

import kotlinx.coroutines.CancellableContinuation

/** A suspended call that a failure cancels. */
typealias CancellationTarget = CancellableContinuation<*>

fun CancellationTarget.cancelWith(cause: Throwable) {
    cancel(cause)
}
