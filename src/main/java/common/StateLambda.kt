package common

import androidx.compose.runtime.MutableState

/** A click on a state: 3 sets it (the topics list's intro card opens the introduction). */
@Suppress("UNCHECKED_CAST")
class StateLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}
