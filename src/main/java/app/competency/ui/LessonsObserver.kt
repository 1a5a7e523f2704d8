/*
 * Combines the lesson-reference flow with the observed lesson list, so a change to either one
 * re-emits a resume card and count to the collector's fallback branch.
 */
package app.competency.ui

import kotlinx.coroutines.flow.combine

/** Merges lesson-reference flow with lessons content and emits the resume card + total count. */
class LessonsObserver(private val vm: HomeViewModel) {
    suspend fun observe() {
        combine(
            vm.lessonRepo.lessonRef,
            vm.repo.database.contentDao().observeLessons()
        ) { lessonRef, lessons: List<ai.zalvevan.data.db.LessonEntity> ->
            val lastLesson = lessonRef?.let { ref ->
                val resolved = lessons.find { it.slug == ref.slug }
                // A reference whose slug is absent from the list yields no card.
                if (resolved != null) LastLessonUi(resolved.slug, ref.index, resolved.title)
                else null
            }
            lastLesson to lessons.size
        }.collect(HomeUpdateCollector(vm, 2))
    }
}
