/*
 * Assembles the team screen from two view models built by the shared factory with different kinds:
 * one for the team and one for competency progress. The progress model is wrapped in a HomeState,
 * whose two load effects start when the route enters composition. The team model's state and the
 * progress state both flow into the body. The top bar's refresh calls the team model's load
 * directly.
 */
package app.team

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.content.HomeState
import app.home.content.PrimaryLoadSuspend
import app.home.content.ProgressViewModel
import app.home.content.SecondaryLoadSuspend
import app.srs.ViewModelFactory

/** The `team` route: the team screen in a scaffold whose refresh action reloads it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamRoute(onLogin: () -> Unit, onOpenMiniGames: () -> Unit) {
    val context = LocalContext.current
    val app = KiKompetenzApp.from(context)
    // Created once per view-model owner. Kind 1 must produce a TeamViewModel, or the cast throws.
    val viewModel = viewModel { ViewModelFactory(app, 1)(this) as TeamViewModel }
    // The latest competency snapshot, which the team list's certificate item exports: read at once, then kept in sync.
    val progress = viewModel { ViewModelFactory(app, 2)(this) as ProgressViewModel }
    val home = remember(progress) { HomeState(progress) }
    // Both effects are keyed on home, so they start together on entry. They restart only when a
    // new HomeState is remembered, which happens when progress changes.
    LaunchedEffect(home, block = PrimaryLoadSuspend(home))
    LaunchedEffect(home, block = SecondaryLoadSuspend(home))
    val competency = progress.state
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.team_title)) },
                actions = {
                    IconButton(onClick = viewModel::load) {
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.team_refresh))
                    }
                },
            )
        },
    ) { padding -> TeamScreenBody(padding, viewModel.state, onLogin, context, viewModel, competency, onOpenMiniGames) }
}
