/*
 * Shows the list of games. A GamesViewModel built from the application object supplies the state,
 * and a centred spinner fills the screen until that state reports ready. After that, a padded lazy
 * column renders the entries from gameItems and passes each chosen game id to onOpenGame.
 */
package app.ui.screens

import ai.zalvevan.KiKompetenzApp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import games.GamesViewModel
import games.gameItems

@Composable
fun showGameList(
    onBack: (() -> Unit)?,
    onOpenGame: (String) -> Unit
) {
    val app = KiKompetenzApp.from(LocalContext.current)
    // The initializer runs only when the current ViewModelStoreOwner has no GamesViewModel yet, so
    // the same instance is reused across recompositions.
    val vm: GamesViewModel = viewModel { GamesViewModel(app) }
    val gamesState by vm.state.collectAsState()
    if (!gamesState.isReady) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        gameItems(onOpenGame)
    }
}
