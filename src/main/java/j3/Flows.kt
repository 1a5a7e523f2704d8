package j3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Minified names of kotlinx.coroutines.flow.

typealias c0_2 = Flow<Any?>

suspend fun <T> Flow<T>.c(collector: FlowCollector<T>) = collect(collector)
