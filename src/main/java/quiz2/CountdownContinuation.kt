/*
 * Runs a 20-second countdown for a question: each second it lowers timeLeft in the owner's state,
 * and at zero it submits -1 if the quiz is still playing and no answer has been chosen.
 */
package quiz2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownContinuation(val owner: QuizViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var remaining = 20
        while (remaining > 0) {
            delay(1000L)
            remaining--

            owner._state.apply {
                value = value.copy(timeLeft = remaining)
            }
            // True only on the last pass, after the 20th one-second delay.
            if (remaining <= 0) {
                // Time ran out: a question still unanswered is submitted as -1
                val current = owner._state.value
                if (current.phase == QuizPhase.PLAYING && current.selectedAnswer == null) {
                    owner.submitAnswer(-1)
                }
            }
        }
    }
}
