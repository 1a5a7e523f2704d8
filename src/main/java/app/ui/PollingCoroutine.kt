package app.ui

import androidx.compose.runtime.State
import app.home.StateCollector
import j3.c

/**
 * Collects the flow held by [source] with a collector bound to [target].
 */
class PollingCoroutine(
    val source: j0.s_2,
    val target: State<*>
) : suspend (g3.u_2) -> Unit {

    /**
     * Suspends while source.b collects into a StateCollector over target; the cast throws if b is
     * another type.
     */
    override suspend fun invoke(scope: g3.u_2) {
        (source.b as j3.c0_2).c(StateCollector(target, 1))
    }
}
