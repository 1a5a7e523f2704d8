package quiz2

import errors.ErrorCategory
import kotlinx.coroutines.CoroutineScope

class LoadQuizContinuation(val owner: QuizViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadResult = owner.repository.loadQuiz()
        // A pool of fewer than ten questions keeps them all.
        loadResult.onSuccess { data ->
            // Ten questions drawn at random from the loaded pool
            val selectedOnly = data.questions.shuffled().take(10)
            val mutableState = owner._state
            // A missing share section leaves the prefix empty; pendingCount is carried over on
            // success and on failure.
            val newState = QuizState(
                phase = QuizPhase.INTRO,
                questions = selectedOnly,
                tiers = data.tiers,
                pendingPrefix = data.share?.prefix ?: "",
                pendingCount = owner.pendingCount
            )
            mutableState.value = newState
        }
        loadResult.onFailure {
            // The error state holds no questions or tiers.
            owner._state.value = QuizState(
                phase = QuizPhase.ERROR,
                errorCategory = ErrorCategory.QUIZ_LOAD,
                pendingCount = owner.pendingCount
            )
        }
    }
}
