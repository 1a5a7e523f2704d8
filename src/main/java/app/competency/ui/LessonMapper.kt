/*
 * Resolves a lesson reference into a resume card plus the lesson count, and collects completed
 * progress slugs into a set while passing the reference through.
 */
package app.competency.ui

import ai.zalvevan.data.db.LessonEntity
import ai.zalvevan.data.db.LessonProgressEntity

class LessonMapper {
    fun lastLesson(lessonRef: LessonRef?, lessons: List<LessonEntity>): Pair<LastLessonUi?, Int> {
        // If no lesson matches the slug, the card is null, but the count is still returned.
        val last = lessonRef?.let { ref ->
            lessons.firstOrNull { it.slug == ref.slug }?.let { lesson ->
                LastLessonUi(lesson.slug, ref.index, lesson.title)
            }
        }
        return last to lessons.size
    }

    fun lessonSlugs(progress: List<LessonProgressEntity>, lessonRef: LessonRef?): Pair<Set<String>, LessonRef?> {
        val completed = progress.map { it.slug }.toSet()
        return completed to lessonRef
    }
}
