package home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.rememberUpdatedState
import app.quiz.LessonItemContent
import app.quiz.LessonsUiState
import app.quiz.LessonsViewModel

/**
 * One row per lesson; a row opens its lesson, and a locked lesson shows the premium prompt there.
 * [onOpenPremium] is not needed by the rows.
 */
fun LazyListScope.homeLessonItems(
    lessonsState: LessonsUiState,
    vm: LessonsViewModel,
    onOpenLesson: (String) -> Unit,
    onOpenPremium: () -> Unit,
) {
    items(lessonsState.lessons.size, key = { lessonsState.lessons[it].slug }) { index ->
        val uiState = rememberUpdatedState(lessonsState)
        LessonItemContent(lessonsState.lessons, vm, { lesson -> onOpenLesson(lesson.slug) }, uiState)(this, index)
    }
}
