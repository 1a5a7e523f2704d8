/*
 * Loads the stored progress for one lesson slug on the app's IO dispatcher and passes along that
 * lesson's order.
 */
package app.navigation

import ai.zalvevan.KiKompetenzApp
import app.lessons.blocks.Lesson
import kotlinx.coroutines.withContext

class OpenLessonCoroutine(
    val app: KiKompetenzApp,
    val slug: String,
    val lesson: Lesson,
) {
    suspend operator fun invoke() {
        app.progressStore().isCompleted(slug)
        withContext(app.dispatchers().io()) { loadLessonProgress(slug, lesson.order) }
    }
}
