package app.quiz

import ai.zalvevan.data.api.LessonDetailDto

// ─── UI State ─────────────────────────────────────────────────────────────────

data class LessonDetailUiState(
    val lesson: LessonDetailDto? = null,
    val cachedBody: String? = null,
    val loading: Boolean = true,
    val error: UiError? = null,
    val isTestPassed: Boolean = false,
    val currentScore: Int = 0,
    val quizQuestions: List<QuizQuestion> = emptyList(),
    val showQuiz: Boolean = false,
    val completed: LessonCompletedUi? = null,
)
