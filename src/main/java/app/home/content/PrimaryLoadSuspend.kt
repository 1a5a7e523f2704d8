/*
 * Suspending function object that ignores its scope and awaits state.progress.load() once per
 * invocation.
 */
package app.home.content

import kotlinx.coroutines.CoroutineScope

internal class PrimaryLoadSuspend(
    private val state: HomeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.progress.load()
    }
}
