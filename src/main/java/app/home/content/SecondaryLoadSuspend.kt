/*
 * Suspending function object that ignores its scope and awaits state.progress.sync() once per
 * invocation.
 */
package app.home.content

import kotlinx.coroutines.CoroutineScope

internal class SecondaryLoadSuspend(
    private val state: HomeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.progress.sync()
    }
}
