package app.competency.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Continuously observes gamification XP/streak/calendar and updates the UI state. */
class GamificationObserver(private val vm: HomeViewModel) {
    suspend fun observe() {
        // flowOn moves only the DAO query to IO. State updates run in the caller's context.
        vm.progressStore.database.gamificationDao().observe().flowOn(Dispatchers.IO).collect(HomeUpdateCollector(vm, 0))
    }
}
