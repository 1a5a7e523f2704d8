package app.srs

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.learning.CompetencyStore
import app.prefs.PrefsStore

/** The `srs` route: the review in a scaffold; [onFinish] leaves it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SrsRoute(onFinish: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    // Built as ViewModelFactory's case 0 builds it.
    val viewModel = viewModel {
        val gamificationPrefs = app.getSharedPreferences("kikompetenz_gamification", 0)
        SrsViewModel(
            useCases = app.useCases,
            repository = app.srsRepository,
            coordinator = app.coordinator,
            competencyStore = CompetencyStore(
                dao = app.database.competencySnapshotDao(),
                prefsStore = PrefsStore(gamificationPrefs),
                gamificationPrefs = gamificationPrefs,
                scope = app.coordinator,
            ),
        )
    }
    val content = remember(viewModel) { SrsContent(viewModel, viewModel::load, viewModel.state, viewModel::load, onFinish) }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.srs_title)) }) }) { padding -> content(padding) }
}
