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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

/** The `team` route: the team screen in a scaffold whose refresh action reloads it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamRoute(onLogin: () -> Unit) {
    val context = LocalContext.current
    val app = KiKompetenzApp.from(context)
    // Built as ViewModelFactory's case 1 builds it.
    val viewModel = viewModel {
        TeamViewModel(useCases = app.useCases, repository = app.teamRepository, coordinator = app.coordinator)
    }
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
    ) { padding -> TeamScreenBody(padding, viewModel.state, onLogin, context, viewModel) }
}
