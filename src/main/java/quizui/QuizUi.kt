package quizui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.kikompetenz.ui.renderQuestionCard as questionCard
import app.kikompetenz.ui.renderQuizError
import app.kikompetenz.ui.renderScoreSummary
import app.kikompetenz.ui.renderQuizIntro
import quiz2.QuizState

// The quiz screen's parts under the names its body uses; they are drawn by app.kikompetenz.ui.

/** The intro with the number of questions and the start button. */
@Composable
fun renderIntro(modifier: Modifier, count: Int, onStart: () -> Unit) =
    renderQuizIntro(modifier, count, onStart, currentComposer, 0)

/** The current question. */
@Composable
fun renderQuestionCard(modifier: Modifier, state: QuizState, onAnswer: (Int) -> Unit, onNext: () -> Unit) =
    questionCard(modifier, state, onAnswer, onNext, currentComposer, 0)

/** The error with a retry and a way back. */
@Composable
fun renderErrorCard(modifier: Modifier, message: String?, onRetry: () -> Unit, onBack: () -> Unit) =
    renderQuizError(modifier, message, onRetry, onBack, currentComposer, 0)

/** The result with its tier, sharing and play again. */
@Composable
fun renderResult(modifier: Modifier, state: QuizState, onRestart: () -> Unit) =
    renderScoreSummary(modifier, state, onRestart, currentComposer, 0)
