package l3

import kotlinx.coroutines.CoroutineScope

// Minified name of kotlinx.coroutines' scope class.

typealias c_2 = CoroutineScope

/** The coroutine of a scope builder (coroutineScope, withContext), whose job stands between a flow's emitter and its collector. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
typealias p_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
