package ai.zalvevan

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers the app runs its work on. */
class AppDispatchers {
    fun io(): CoroutineContext = Dispatchers.IO
}
