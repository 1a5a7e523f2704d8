@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k3

/** kotlinx.coroutines' AbortFlowException: ends a collection early, as first() does, for the collector it names. */
typealias a = kotlinx.coroutines.flow.internal.AbortFlowException
