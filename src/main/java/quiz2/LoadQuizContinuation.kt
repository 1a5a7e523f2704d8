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
            // A missing share section leaves the template empty; completedLessonCount is carried over
            // on success and on failure.
            owner._state.value = QuizState(
                phase = QuizPhase.INTRO,
                questions = selectedOnly,
                tiers = data.tiers,
                shareTemplate = data.share?.prefix ?: "",
                completedLessonCount = owner.completedLessonCount
            )
        }
        loadResult.onFailure {
            // The error state holds no questions or tiers.
            owner._state.value = QuizState(
                phase = QuizPhase.ERROR,
                errorCategory = ErrorCategory.QUIZ_LOAD,
                completedLessonCount = owner.completedLessonCount
            )
        }
    }
}
