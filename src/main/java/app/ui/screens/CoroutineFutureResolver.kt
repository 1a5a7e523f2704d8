package app.ui.screens

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The resolver of a future that runs [block] (a suspend lambda on the scope) in [context] with [start]: the future
 * gets its result, its failure or its cancellation, and cancelling the future cancels the context's job.
 */
class CoroutineFutureResolver(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: Function2<Any?, Any?, Any?>,
) : CallbackToFutureAdapter.Resolver<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val job = context[Job]
        completer.addCancellationListener({ job?.cancel() }, Runnable::run)
        return CoroutineScope(context).launch(start = start) {
            try {
                completer.set((block as suspend CoroutineScope.() -> Any?)(this))
            } catch (cancelled: CancellationException) {
                completer.setCancelled()
            } catch (failure: Throwable) {
                completer.setException(failure)
            }
        }
    }
}
