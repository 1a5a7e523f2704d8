package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Click action: kind 1 selects [source] into [target]. */
class UiAction(private val source: FlowSource, private val target: State<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 1) (target as MutableState<Any?>).value = source
    }
}
