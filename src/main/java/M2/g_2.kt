package M2

/** An element of a coroutine context. */
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
