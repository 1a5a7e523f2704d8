/*
 * Adds the games list's rows to a lazy list: a daily challenge card first, then one row per
 * catalog game. Both report the chosen game's id through onOpenGame. The card gets its
 * DailyChallengeViewModel through viewModel, so a single instance per owner outlives
 * recomposition.
 */
package games

import ai.zalvevan.KiKompetenzApp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ClickAction
import app.srs.ViewModelFactory
import dailychallenge.ChallengeCard
import dailychallenge.DailyChallengeViewModel
import quiz3.ChallengeListItem

/** The games list: today's challenge first, then every mini game; a tap opens the game by its id. */
fun LazyListScope.gameItems(onOpenGame: (String) -> Unit) {
    item { DailyChallengeItem(onOpenGame) }
    val games = MiniGameCatalog.all()
    items(games.size) { index -> ChallengeListItem(games, { onOpenGame(it.id) }, index) }
}

@Composable
private fun DailyChallengeItem(onOpenGame: (String) -> Unit) {
    val app = KiKompetenzApp.get(LocalContext.current)
    // The factory's result is cast, so it must produce a DailyChallengeViewModel or the cast
    // throws.
    val vm = viewModel { ViewModelFactory(app, 3)(this) as DailyChallengeViewModel }
    // Coming back from a game shows whether today's challenge is done now.
    LaunchedEffect(Unit) { vm.refresh() }
    val uiState = vm.uiState.collectAsState()
    val state by uiState
    // While there is no challenge the composable returns before emitting anything, so the list
    // shows no card.
    val challenge = state.challenge ?: return
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        // The click handler is handed the State holder itself rather than the value read here.
        ChallengeCard(challenge, state.streak, state.xpPreview, state.isCompleted, ClickAction(15, uiState, onOpenGame) as () -> Unit)
    }
}
