/*
 * Immutable snapshot of the lessons screen, with its list, progress markers and status flags.
 */
package app.quiz

import ai.zalvevan.data.db.LessonEntity

data class LessonsUiState(
    val lessons: List<LessonEntity>,
    val loading: Boolean,
    val completedSlugs: Set<String>,
    val lastOpenedSlug: String?,
    val loadFailed: Boolean,
)
