package app.bars

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates a saveable Boolean state that starts false; kind only tells the call sites apart. */
class StateFactory(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
