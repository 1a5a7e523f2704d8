/*
 * Builds the lambda a scaffold calls with its inner padding, and draws one view of a lesson from
 * the detail state. The branches are checked in a fixed order: loading, error, completed, then
 * lesson. The state is read through a State holder each time the lambda runs, so it shows the
 * current values. The caller's callbacks handle navigation, and the view model's methods handle
 * quiz actions. When none of the four fields is set, nothing is drawn.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quiz.LessonDetailUiState
import app.quiz.LessonDetailViewModel
import app.ui.errors.errorMessage
import app.ui.screens.LessonCompletedContent
import app.ui.screens.LessonDetailContent
import app.ui.screens.UpgradePrompt
import kotlinx.coroutines.CoroutineScope


// Scaffold body of the lesson screen: loading, error, completion, locked or lesson content
internal fun lessonDetailScaffoldContent(
    onNavigateToLesson: (String) -> Unit,
    onBack: () -> Unit,
    onRestart: () -> Unit,
    viewModel: LessonDetailViewModel,
    onNavigateToPremium: () -> Unit,
    uiState: State<LessonDetailUiState>
): @Composable (PaddingValues) -> Unit = { padding ->
    if (uiState.value.loading) {
        // Loading is checked first, so a spinner shows even if an error, completion or lesson is
        // also present.
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else if (uiState.value.error != null) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The non-null assertion relies on the error check in the enclosing branch.
            Text(text = errorMessage(uiState.value.error!!))
        }
    } else if (uiState.value.completed != null) {
        // Completion is checked before the lock, so a finished result shows even for a lesson that
        // would be locked. The title falls back to an empty string when no lesson is loaded.
        LessonCompletedContent(
            Modifier.padding(padding),
            uiState.value.completed!!,
            uiState.value.lesson?.title ?: "",
            onNavigateToLesson,
            onBack,
            onRestart
        )
    } else if (uiState.value.lesson != null) {
        // The lock comes from the view model rather than from the UI state, so the lock is checked
        // again each time this branch is drawn.
        if (viewModel.isLessonLocked()) {
            UpgradePrompt(Modifier.padding(padding), onNavigateToPremium)
        } else {
            // The three method references let the content start the quiz, submit answers and mark
            // the lesson completed through the view model.
            LessonDetailContent(
                Modifier.padding(padding),
                uiState.value.lesson!!,
                uiState.value.quizQuestions,
                uiState.value.isTestPassed,
                uiState.value.currentScore,
                uiState.value.showQuiz,
                viewModel::startQuiz,
                viewModel::submitAnswer,
                viewModel::markCompleted
            )
        }
    }
}
