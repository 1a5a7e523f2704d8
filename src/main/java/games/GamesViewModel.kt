/*
 * Holds one ready flag for the games list. init calls MiniGameCatalog.all() and then sets isReady,
 * so state is already true when construction returns.
 */
package games

import ai.zalvevan.KiKompetenzApp
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class GamesUiState(val isReady: Boolean = false)

/** The games list: ready once the catalog is loaded. */
class GamesViewModel(app: KiKompetenzApp) : ViewModel() {
    private val mutableState = MutableStateFlow(GamesUiState())
    val state: StateFlow<GamesUiState> = mutableState

    init {
        MiniGameCatalog.all()
        mutableState.value = GamesUiState(isReady = true)
    }
}
