package app.ui

import androidx.compose.runtime.State
import app.home.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow held by [source] with a collector bound to [target].
 */
class PollingCoroutine(
    val source: FlowSource,
    val target: State<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while source.values collects into a StateCollector over target; the cast throws if values is
     * another type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (source.values as Flow<Any?>).collect(StateCollector(target, 1))
    }
}
