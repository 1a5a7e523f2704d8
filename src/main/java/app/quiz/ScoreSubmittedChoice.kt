package app.quiz

import app.lessons.blocks.ContentBlock
import androidx.compose.runtime.MutableState

/**
 * Selection effect for multiple choice quiz items.
 * Once submitted, reports 100 for a correct selected option and 0 otherwise, then locks the card.
 */
suspend fun scoreSubmittedChoice(
    enabled: Boolean,
    quiz: ContentBlock.Quiz,
    onScore: (Int) -> Unit,
    onLock: () -> Unit,
    submittedState: MutableState<Boolean>,
    indexState: MutableState<Int?>
) {
    // Runs only when submittedState and enabled are both true. A null index skips scoring and
    // locking alike.
    if (submittedState.value && enabled) {
        val index = indexState.value
        if (index != null) {
            // The index must be within options, or this throws. The score is reported before
            // onLock.
            val option = quiz.options[index]
            onScore(if (option.isCorrect) 100 else 0)
            onLock()
        }
    }
}
