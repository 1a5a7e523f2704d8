package app.lessons

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** An answer option's click: the option at [index] becomes the pick, the question is answered, then [onAnswer] runs. */
class AnswerClick(
    private val index: Int,
    private val onAnswer: () -> Unit,
    private val answered: MutableState<Boolean>,
    private val selected: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.intValue = index
        answered.value = true
        onAnswer()
    }
}
