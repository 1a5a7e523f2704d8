/*
 * Resets this slug's saved quiz answers, then copies the current state with completion set,
 * leaving every other field unchanged.
 */
package app.quiz

import ai.zalvevan.data.api.LessonDetailDto
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LessonViewModel.showCompletion(
    lesson: LessonDetailDto,
    completed: LessonCompletedUi,
) {
    viewModelScope.launch {
        quizAnswers.reset(slug)
        state.value =
            state.value.copy(
                completed = completed,
            )
    }
}
