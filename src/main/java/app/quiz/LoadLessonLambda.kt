/*
 * Loads the lesson for the current language and attaches that language's quiz questions, using an
 * empty list when the slug has none. On failure it keeps the old state and marks a load error.
 */
package app.quiz

import androidx.lifecycle.viewModelScope
import app.locale.getLanguageCode
import kotlinx.coroutines.launch

internal fun LessonViewModel.loadLesson() {
    viewModelScope.launch {
        val lang = getLanguageCode()
        lessonRepository.getLesson(slug, lang)
            .onSuccess { lesson ->
                val questions =
                    (if (lang == "en") englishQuizQuestionsBySlug else quizQuestionsBySlug)[slug] ?: emptyList()
                // Replaces the whole state, which clears any earlier error.
                state.value = LessonDetailUiState(
                    lesson = lesson,
                    loading = false,
                    quizQuestions = questions,
                )
            }
            .onFailure {
                state.value = state.value.copy(
                    loading = false,
                    error = UiError.LESSON_LOAD,
                )
            }
    }
}
