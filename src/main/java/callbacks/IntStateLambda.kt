package callbacks

import androidx.compose.runtime.MutableIntState

/** A click on an int state: 10 counts one more (a revealed topic item). */
class IntStateLambda(private val state: MutableIntState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.intValue += 1
    }
}
