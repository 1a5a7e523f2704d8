package app.competency.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Continuously observes lesson_progress rows and updates the lesson-progress count. */
class LessonProgressObserver(private val vm: HomeViewModel) {
    suspend fun observe() {
        // Each emission replaces lessonProgress with the row count, so duplicate rows are counted
        // twice.
        vm.progressStore.database.gamificationDao().observeLessonProgress().flowOn(Dispatchers.IO).collect(HomeUpdateCollector(vm, 1))
    }
}
