package app.navigation

import ai.zalvevan.KiKompetenzApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Beobachtet den Gamification-Stand auf dem IO-Dispatcher und meldet Level-Ups und neue Badges
class GamificationSyncCoroutine(
    @JvmField val app: KiKompetenzApp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the DAO query to IO. collect suspends for as long as the flow stays
        // active.
        app.repository.database.gamificationDao().observe()
            .flowOn(Dispatchers.IO)
            .collect(GamificationFlowCollector(app, 0))
    }
}
