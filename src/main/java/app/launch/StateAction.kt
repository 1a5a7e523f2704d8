package app.launch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Sets a Boolean state: kind 0 to true, every other kind to false. */
class StateAction(private val kind: Int, private val state: State<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind == 0
    }
}
