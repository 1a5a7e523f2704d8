/*
 * Navigates to the lowest-ordered lesson in a domain that the database does not list as completed.
 * Once all of them are done it falls back to the domain's first lesson, and if the domain has no
 * lessons it goes to "lessons".
 */
package app.navigation

import ai.zalvevan.KiKompetenzApp
import androidx.navigation.NavHostController
import app.lessons.blocks.LessonBlocks

class NextLessonCoroutine(
    val app: KiKompetenzApp,
    val domain: String,
    val navController: NavHostController,
) {
    suspend operator fun invoke() {
        val completed = app.progressStore().database.gamificationDao().completedLessonSlugs().toSet()
        val domainLessons = LessonBlocks.all.filter { it.domain == domain }
        // With orders 1, 2 and 3 and lesson 1 completed, lesson 2 is chosen.
        val nextLesson =
            domainLessons
                .filter { it.slug !in completed }
                .sortedBy { it.order }
                .firstOrNull()
                ?: domainLessons.sortedBy { it.order }.firstOrNull()
        // navigate to the route with default options
        navController.navigate(if (nextLesson != null) "lesson/${nextLesson.slug}" else "lessons")
    }
}
