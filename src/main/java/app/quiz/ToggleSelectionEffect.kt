package app.quiz

import app.lessons.blocks.ContentBlock
import androidx.compose.runtime.MutableState

/**
 * Selection effect for multiple choice quiz items.
 * Once submitted, reports 100 for a correct selected option and 0 otherwise, then dismisses.
 */
suspend fun ToggleSelectionEffect(
    enabled: Boolean,
    items: ContentBlock.Quiz,
    onChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    toggleState: MutableState<Boolean>,
    indexState: MutableState<Int?>
) {
    // Runs only when toggleState and enabled are both true. A null index skips scoring and
    // dismissal alike.
    if (toggleState.value && enabled) {
        val index = indexState.value
        if (index != null) {
            // The index must be within options, or this throws. The score is reported before
            // onDismiss.
            val item = items.options[index]
            onChange(if (item.isCorrect) 100 else 0)
            onDismiss()
        }
    }
}
