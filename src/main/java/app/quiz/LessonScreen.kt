package app.quiz

import ai.zalvevan.KiKompetenzApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.Scaffold
import app.home.content.lessonDetailScaffoldContent
import app.lessons.blocks.Lesson
import app.lessons.blocks.LessonBlocks
import app.locale.getLanguageCode
import app.ui.screens.UpgradePrompt
import model.Competency

/**
 * A lesson with its blocks: the premium prompt while it is locked, else the lesson screen, whose
 * completion marks the lesson done and whose next button opens the next lesson of its catalog.
 * A lesson the app doesn't ship shows its text from the server with its quiz.
 */
@Composable
fun LessonScreen(slug: String, onBack: () -> Unit, onOpenLesson: (Lesson) -> Unit, onOpenPremium: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    val viewModel: LessonDetailViewModel = viewModel(key = slug) { LessonDetailViewModel(slug, app) }
    val locked by viewModel.isLocked.collectAsState()
    val lesson = viewModel.lesson
    if (lesson == null) {
        // A lesson the app doesn't ship: its text and quiz from the server.
        val uiState = viewModel.state.collectAsState()
        Scaffold(
            content = lessonDetailScaffoldContent(
                { next -> LessonBlocks.find(next)?.let(onOpenLesson) }, onBack, viewModel::restartQuiz, viewModel, onOpenPremium, uiState,
            ),
        )
    } else if (locked) {
        UpgradePrompt(Modifier, onOpenPremium)
    } else {
        renderCompetencyScreen(
            competency = Competency(lesson.order, lesson.title, lesson.titleAlt, lesson.sections),
            language = getLanguageCode(),
            onBack = onBack,
            onMarkCompleted = viewModel::markCompleted,
            onNavigate = { number -> viewModel.lessonNumbered(number)?.let(onOpenLesson) },
            onOpenQuiz = {},
            totalLessons = viewModel.catalog.size,
        )
    }
}
