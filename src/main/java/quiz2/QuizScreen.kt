/*
 * Shows the KI-Score quiz route and loads the latest competency snapshot once the quiz reaches its
 * result.
 */
package quiz2

import ai.zalvevan.KiKompetenzApp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.srs.ViewModelFactory
import app.ui.composable

/** The `quiz` route: the KI-Score quiz, with the title and the way back in its top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KiScoreQuizScreen(onBack: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    // viewModel reuses the instance kept by the current owner, so the factory of kind 5 runs only
    // the first time.
    val viewModel = viewModel { ViewModelFactory(app, 5)(this) as QuizViewModel }
    val state = viewModel.state.collectAsState()
    // Keyed on the phase, the effect restarts on each phase change. It receives the State itself,
    // so the loader reads the value current when it runs.
    LaunchedEffect(state.value.phase) { loadLatestSnapshotOnResult(app.database.competencySnapshotDao(), state) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = QuizComposableLambdas.title.composable(),
                navigationIcon = { IconButton(onBack, content = QuizComposableLambdas.navigationIcon.composable()) },
            )
        },
        content = quizScreenContent(viewModel, onBack, state),
    )
}
