package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/** Collects each value into [target]; kind tells the call sites apart. */
class StateCollector(private val target: State<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as MutableState<Any?>).value = value
    }
}
