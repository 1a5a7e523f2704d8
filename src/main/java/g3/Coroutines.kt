package g3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Minified names of kotlinx.coroutines.

typealias u_2 = CoroutineScope

/** The coroutine builders. */
object w_2 {
    /** CoroutineScope.launch(context, start, block); null takes the default. */
    @JvmStatic
    fun p(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

typealias r_2 = kotlinx.coroutines.CoroutineDispatcher

typealias v_2 = CoroutineStart
