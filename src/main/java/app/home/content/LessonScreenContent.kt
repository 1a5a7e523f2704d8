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
import app.ui.error.errorMessage
import app.ui.screens.LessonCompletedContent
import app.ui.screens.LessonDetailContent
import app.ui.screens.PremiumScreen
import kotlinx.coroutines.CoroutineScope

// List item with the reminder switch and, while reminders are on, a choice of reminder times
internal fun reminderSettingsItem(
    context: Context,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    app: KiKompetenzApp,
    remindersEnabled: State<Boolean>,
    reminderTime: State<Pair<Int, Int>>
): @Composable LazyItemScope.() -> Unit = {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the texts all width left over after the switch, which keeps the
                // switch at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(2131427659),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(2131427658),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The switch has no local state: it shows remindersEnabled and moves only once
                // toggleReminders changes that value.
                Switch(
                    checked = remindersEnabled.value,
                    onCheckedChange = { enabled ->
                        toggleReminders(scope, context, notificationPermissionLauncher, app, enabled)
                    }
                )
            }

            // The time chips exist only while reminders are on; turning the switch off removes
            // them, and the stored time is left unchanged.
            if (remindersEnabled.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected only when the stored hour and minute match exactly, so a
                    // stored time other than 09:00, 13:00 or 19:00 leaves no chip selected.
                    FilterChip(
                        selected = reminderTime.value == Pair(9, 0),
                        onClick = { updateReminderTime(scope, app, context, 9, 0) },
                        label = { Text("09:00") }
                    )
                    FilterChip(
                        selected = reminderTime.value == Pair(13, 0),
                        onClick = { updateReminderTime(scope, app, context, 13, 0) },
                        label = { Text("13:00") }
                    )
                    FilterChip(
                        selected = reminderTime.value == Pair(19, 0),
                        onClick = { updateReminderTime(scope, app, context, 19, 0) },
                        label = { Text("19:00") }
                    )
                }
            }
        }
    }
}

// Scaffold body of the lesson screen: loading, error, completion, locked or lesson content
internal fun lessonDetailScaffoldContent(
    onNavigateToLesson: (Int) -> Unit,
    onBack: () -> Unit,
    onRestart: () -> Unit,
    viewModel: LessonDetailViewModel,
    onNavigateToPremium: () -> Unit,
    uiState: State<LessonDetailUiState>
): @Composable (PaddingValues) -> Unit = { padding ->
    if (uiState.value.isLoading) {
        // The box fills the body and applies the scaffold padding, which keeps the indicator
        // centred clear of the bars.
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
            Text(text = errorMessage(uiState.value.error!!))
        }
    } else if (uiState.value.completion != null) {
        // Completion is checked before the lesson, so a finished lesson shows its summary instead
        // of the quiz; the title is empty when no lesson is loaded.
        LessonCompletedContent(
            Modifier.padding(padding),
            uiState.value.completion!!,
            uiState.value.lesson?.title ?: "",
            onNavigateToLesson,
            onBack,
            onRestart
        )
    } else if (uiState.value.lesson != null) {
        // The lock comes from the view model, not from uiState, so a locked lesson shows the
        // premium screen instead of its content.
        if (viewModel.isLessonLocked()) {
            PremiumScreen(Modifier.padding(padding), onNavigateToPremium)
        } else {
            LessonDetailContent(
                Modifier.padding(padding),
                uiState.value.lesson!!,
                uiState.value.quizQuestions,
                uiState.value.quizStarted,
                uiState.value.currentQuestionIndex,
                uiState.value.isCompleted,
                viewModel::startQuiz,
                viewModel::submitAnswer,
                viewModel::markCompleted
            )
        }
    }
}
