@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package k3

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext

/** The flow collector that checks where emissions come from; [e] is the context it collects in. */
typealias y_2 = SafeCollector<*>

val SafeCollector<*>.e: CoroutineContext get() = collectContext
