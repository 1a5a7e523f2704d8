/*
 * Shows the lesson overview: a screen with a top bar, an info button and the lesson list, plus a
 * status badge, an info dialog, an unlock prompt and audience tile content. LessonOverviewScreen
 * owns the dialog flag and hands a setter down through LessonOverview. showLessonList gets or
 * creates a LessonsViewModel, collects its state and picks one of four views from the loading
 * flag, the failure flag and whether any lessons exist. When lessons are present, the list rows
 * come from homeLessonItems, which is given the state, the view model and both navigation
 * callbacks.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.screens

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import common.LoadingScreen
import app.quiz.LessonsViewModel
import home.homeLessonItems
import model.LessonStatus

// The lesson list, the lesson status badge and the premium prompt of a locked lesson.

@Composable
fun showStatusBadge(
    status: LessonStatus
) {
    // One base colour per status is used at three strengths: a 15% alpha fill, a 40% alpha border
    // and full strength for the text, so each badge keeps one hue throughout.
    val color = when (status) {
        LessonStatus.Done -> Color(0xFF22C55E)
        LessonStatus.Missed -> Color(0xFFF59E0B)
        LessonStatus.Todo -> Color(0xFFEF4444)
    }
    // Both whens are expressions over the three statuses, so adding a status will not compile
    // until a colour and a label are added for it.
    val label = when (status) {
        LessonStatus.Done -> stringResource(R.string.state_done)
        LessonStatus.Missed -> stringResource(R.string.state_missed)
        LessonStatus.Todo -> stringResource(R.string.state_todo)
    }
    Surface(
        modifier = Modifier.padding(start = 4.dp),
        shape = MaterialTheme.shapes.small,
        color = color.copy(alpha = 0.15f),
        contentColor = color,
        border = BorderStroke(1.dp, color.copy(alpha = 0.4f))
    ) {
        Text(text = label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}

@Composable
fun showLessonList(
    onOpenPremium: () -> Unit,
    onOpenLesson: (String) -> Unit
) {
    // The application object is looked up on each composition, but it only matters inside the
    // factory lambda, which runs when the current owner has no LessonsViewModel yet. Later
    // compositions reuse the same instance.
    val app = KiKompetenzApp.from(LocalContext.current)
    val vm: LessonsViewModel = viewModel { LessonsViewModel(app) }
    // Each new state the view model emits recomposes this function and may switch between the four
    // views.
    val lessonsState by vm.state.collectAsState()
    // Loading and error screens appear only while no lessons exist. A reload with lessons already
    // present keeps the list on screen.
    if (lessonsState.loading && lessonsState.lessons.isEmpty()) {
        LoadingScreen()
    } else if (lessonsState.loadFailed && lessonsState.lessons.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.error_generic),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Retry only asks the view model to reload. The view changes once the emitted
                // state changes, for example to the loading screen if loading is set while the
                // list is still empty.
                Button(onClick = { vm.reload() }) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        }
    } else if (lessonsState.lessons.isEmpty()) {
        // This branch runs when a load is neither in progress nor failed but returned no lessons.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.no_lessons))
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The view model is passed along so that the generated rows can call into it directly,
            // not only through the two callbacks.
            homeLessonItems(lessonsState, vm, onOpenLesson, onOpenPremium)
        }
    }
}

@Composable
fun LessonInfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        icon = { Icon(Icons.Filled.Info, contentDescription = null) },
        title = { Text(stringResource(R.string.lessons_info_title)) }
    )
}

@Composable
fun LessonOverviewScreen(onBack: () -> Unit, onOpenLesson: (String) -> Unit) {
    // The flag is held with remember, not rememberSaveable, so an open dialog closes again after a
    // configuration change.
    var showInfo by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.lessons_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { padding ->
            LessonOverview(Modifier.padding(padding), onOpenLesson, onShowInfo = { showInfo = true })
        }
    )
    // The dialog is drawn outside the Scaffold and stays up until dismissed.
    if (showInfo) {
        LessonInfoDialog(onDismiss = { showInfo = false })
    }
}

@Composable
fun UpgradePrompt(modifier: Modifier, onUnlock: () -> Unit) {
    // With fillMaxSize and centred arrangement, the lock card, the button and the note sit
    // together in the middle of the available space.
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) {
            Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("🔒", style = MaterialTheme.typography.displaySmall)
            }
        }
        Spacer(Modifier.height(20.dp))
        Button(
            onClick = onUnlock,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD97706))
        ) {
            Text(stringResource(R.string.premium_unlock), fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(2131427609),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/** The lesson list with a button for the info dialog above it. */
@Composable
fun LessonOverview(modifier: Modifier, onOpenLesson: (String) -> Unit, onShowInfo: () -> Unit) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onShowInfo) {
                Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.lessons_info_title))
            }
        }
        // The weight gives the box the height left below the info row, so the list's fillMaxSize
        // fills only that space and scrolls inside it.
        Box(Modifier.weight(1f)) {
            // A premium request from a locked lesson opens the same info dialog as the info
            // button, because both use onShowInfo.
            showLessonList(onOpenPremium = onShowInfo, onOpenLesson = onOpenLesson)
        }
    }
}

/** An audience tile's content: emoji and title, and a subtitle below. */
@Composable
fun AudienceButtonContent(emoji: String, titleRes: Int, subtitleRes: Int) {
    Column(Modifier.padding(12.dp)) {
        // The emoji and the resolved title share one line, separated by a space, and only that
        // line is semi-bold.
        Text("$emoji ${stringResource(titleRes)}", fontWeight = FontWeight.SemiBold)
        Text(stringResource(subtitleRes), style = MaterialTheme.typography.bodySmall)
    }
}
