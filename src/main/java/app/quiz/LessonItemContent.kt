/*
 * Draws one clickable lesson card for a lazy list row. It reads completion and last-opened state
 * from the shared UI state and passes these flags on to lessonButtonContent.
 */
package app.quiz

import ai.zalvevan.data.db.LessonEntity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Content of one lesson row in the lessons list.
 */
internal class LessonItemContent(
    private val lessons: List<LessonEntity>,
    private val viewModel: LessonsViewModel,
    private val onClick: (LessonEntity) -> Unit,
    private val uiState: State<LessonsUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within lessons, or the lookup throws.
        val lesson = lessons[index]
        val isDone = uiState.value.completedSlugs.contains(lesson.slug)
        val isLast = lesson.slug == uiState.value.lastOpenedSlug
        // Lessons from number 9 on are locked; a missing number counts as 0.
        val locked = (lesson.lessonNumber ?: 0) >= 9
        Card(
            onClick = remember(onClick, lesson) { { onClick(lesson) } },
            modifier = Modifier.fillMaxWidth(),
        ) { lessonButtonContent(isDone, locked, lesson, isLast) }
    }
}
