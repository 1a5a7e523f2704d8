package quiz2

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.kikompetenz.ui.getErrorText
import app.kikompetenz.ui.renderQuestionStats as renderErrorCard
import app.kikompetenz.ui.renderSectionItem as renderHeartRow
import app.kikompetenz.ui.renderQuestionCard
import app.kikompetenz.ui.renderScoreSummary as renderScoreTile
import app.tracking.DomainTracker

/** The `quiz` route: the KI-Score quiz, with the title and the way back in its top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNCHECKED_CAST")
fun KiScoreQuizScreen(onBack: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    val viewModel = viewModel {
        val prefs = app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE)
        QuizViewModel(app.repository, app.database, app.progressStore(), DomainTracker(prefs))
    }
    val state = viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = QuizLambdas.textContent as @Composable () -> Unit,
                navigationIcon = { IconButton(onBack, content = QuizLambdas.iconContent as @Composable () -> Unit) },
            )
        },
        content = quizScreenContent(viewModel, onBack, state),
    )
}

// Scaffold body of the quiz screen: one view per quiz phase.
fun quizScreenContent(
    viewModel: QuizViewModel,
    onBack: () -> Unit,
    uiState: State<QuizState>,
): @Composable (PaddingValues) -> Unit = { padding ->
    when (uiState.value.phase) {
        // Shows a centred spinner before any quiz data is available.
        QuizPhase.LOADING ->
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        QuizPhase.INTRO ->
            renderHeartRow(Modifier.padding(padding), uiState.value.questions.size, viewModel::start)
        QuizPhase.PLAYING ->
            renderQuestionCard(Modifier.padding(padding), uiState.value, viewModel::submitAnswer, viewModel::advance)
        // The message is null when the state carries no error; retry restarts the quiz and the
        // other action leaves the screen.
        QuizPhase.ERROR ->
            renderErrorCard(
                Modifier.padding(padding),
                uiState.value.errorCategory?.let { getErrorText(it) },
                { viewModel.loadQuestions() },
                onBack
            )
        QuizPhase.RESULT ->
            renderScoreTile(Modifier.padding(padding), uiState.value, viewModel::loadQuestions)
    }
}
