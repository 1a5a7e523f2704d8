package app.quiz

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.db.LessonProgressEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lessons.blocks.Lesson
import app.lessons.blocks.LessonBlocks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One lesson, found by [slug] in the catalogs. Lessons from number 9 on stay locked unless the
 * backend reports a subscription.
 */
class LessonDetailViewModel(val slug: String, private val app: KiKompetenzApp) : ViewModel() {
    val lesson: Lesson? = LessonBlocks.find(slug)

    /** The lesson's own catalog (standard, kids or seniors), in which "next" is looked up. */
    val catalog: List<Lesson> = listOf(LessonBlocks.all, LessonBlocks.kids, LessonBlocks.seniors)
        .firstOrNull { list -> list.any { it.slug == slug } } ?: emptyList()

    private val locked = MutableStateFlow((lesson?.order ?: 0) >= 9)
    val isLocked: StateFlow<Boolean> = locked

    init {
        if (locked.value) {
            viewModelScope.launch {
                if (app.teamRepository.fetchSubscriptionStatus().getOrDefault(false)) locked.value = false
            }
        }
    }

    fun isLessonLocked(): Boolean = locked.value

    /** The lesson with this number in the same catalog. */
    fun lessonNumbered(number: Int): Lesson? = catalog.firstOrNull { it.order == number }

    /** Marks the lesson done, which the lesson list shows; the first finished lesson earns "first_lesson". */
    fun markCompleted(score: Int) {
        viewModelScope.launch {
            app.database.gamificationDao().markCompleted(LessonProgressEntity(slug))
            app.progressStore().awardBadge("first_lesson")
        }
    }
}
