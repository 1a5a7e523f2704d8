@file:JvmName("UiHelpersKt")

package app.kikompetenz.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.navigation.QuizComposables
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import ai.zalvevan.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.srs.SrsUiState
import app.ui.screens.ResultUtils
import errors.ErrorCategory
import app.ui.composable
import app.ui.render
import quiz2.DispatchingLambda
import quiz2.DispatchingThunk
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import quiz2.QuizComposableLambdas
import quiz2.QuizButtonLambda
import quiz2.QuizDialogLambda
import quiz2.QuizFooterLambda
import quiz2.QuestionCardLambda
import quiz2.QuizSectionLambda
import quiz2.QuizScreenLambda
import quiz2.QuestionCardContent
import quiz2.QuizState
import quiz2.ScoreCardContent
import quiz2.TierScoreCardContent
import quiz2.ShareScoreAction

// The KI-Score quiz screen's parts, one for each phase, and the counters of its header.

/** The message shown for [error]. */
fun getErrorText(error: ErrorCategory): String = error.message

/** The intro: the quiz's card with [count] and the start button; redrawn through [QuizSectionLambda] (case 0). */
@Suppress("UNCHECKED_CAST")
fun renderQuizIntro(modifier: Modifier, count: Int, onStart: () -> Unit, composer: Composer, changed: Int) =
    restartable(-90571187, composer, QuizSectionLambda(modifier, count, 0, onStart)) {
        Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Card(Modifier.fillMaxWidth(), content = ScoreCardContent(count) as @Composable ColumnScope.() -> Unit)
            Button(onStart, Modifier.fillMaxWidth(), content = QuizComposableLambdas.button.composable())
        }
    }

/** The current question in its own restart group, which [QuestionCardLambda] draws again when it recomposes. */
fun renderQuestionCard(modifier: Modifier, state: QuizState, onAnswer: (Int) -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) =
    restartable(1609131930, composer, QuestionCardLambda(modifier, state, onAnswer, onNext, changed, 0)) { questionCard(modifier, state, onAnswer, onNext) }

/** The current question under the counters and the progress bar; once answered, the button to go on. */
@Composable
private fun questionCard(modifier: Modifier, state: QuizState, onAnswer: (Int) -> Unit, onNext: () -> Unit) {
    val question = state.questions.getOrNull(state.currentIndex) ?: return
    val answered = state.selectedAnswer != null
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(12.dp)) {
        renderQuizState(state, currentComposer, 0)
        LinearProgressIndicator({ DispatchingThunk(state, 0)() as Float }, Modifier.fillMaxWidth())
        Card(Modifier.fillMaxWidth()) { QuestionCardContent(question, answered, state, LocalView.current, onAnswer) }
        // With no lives left the game ends by itself a second later.
        if (answered && state.lives > 0) {
            Button(onNext, Modifier.fillMaxWidth()) { QuizComposables(state, 3)(this, currentComposer, 0) }
        }
    }
}

/** The error's [message], a retry and a way back, redrawn through [QuizButtonLambda] (case 0). */
fun renderQuizError(modifier: Modifier, message: String?, onRetry: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
    restartable(-1330218453, composer, QuizButtonLambda(modifier, message, onRetry, onBack, changed, 0)) {
        Column(modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(12.dp)) {
            Text(message.orEmpty())
            OutlinedButton(onRetry, Modifier.fillMaxWidth(), content = QuizComposableLambdas.outlinedButton.composable())
            Button(onBack, Modifier.fillMaxWidth(), content = QuizComposableLambdas.buttonAlt.composable())
        }
    }

/**
 * The result: the score card, the share card (drawn into a graphics layer, which the share action turns into the
 * image), share and play again; redrawn through [QuizDialogLambda] (case 0).
 */
@Suppress("UNCHECKED_CAST")
fun renderScoreSummary(modifier: Modifier, state: QuizState, onRestart: () -> Unit, composer: Composer, changed: Int) =
    restartable(1154382960, composer, QuizDialogLambda(state, onRestart, modifier, changed, 0)) { scoreSummary(modifier, state, onRestart) }

@Composable
@Suppress("UNCHECKED_CAST")
private fun scoreSummary(modifier: Modifier, state: QuizState, onRestart: () -> Unit) {
    val tier = state.tier
    val layer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(16.dp)) {
        ResultUtils.renderResult(state, tier, Modifier, currentComposer, 0)
        Box(
            Modifier.fillMaxWidth()
                // Records the card into the layer that the share action turns into the image, then draws it.
                .drawWithContent(DispatchingLambda(layer, 0) as ContentDrawScope.() -> Unit)
                .background(Color(0xFF6366F1)),
        ) { (TierScoreCardContent(tier, state, 1) as @Composable () -> Unit)() }
        Button({ ShareScoreAction(state, tier, scope, layer, context)() }, Modifier.fillMaxWidth(), content = QuizComposableLambdas.shareButton.composable())
        OutlinedButton(onRestart, Modifier.fillMaxWidth(), content = QuizComposableLambdas.outlinedButton.composable())
    }
}

/** The header while playing: lives, points, streak and seconds left; redrawn through [QuizFooterLambda] (case 0). */
fun renderQuizState(state: QuizState, composer: Composer, changed: Int) =
    restartable(-2098312735, composer, QuizFooterLambda(state, changed, 0)) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            renderLives(state.lives, currentComposer, 0)
            renderPoints(state.score, currentComposer, 0)
            renderStreak(state.streak, currentComposer, 0)
            renderSecondsLeft(state.timeLeft, currentComposer, 0)
        }
    }

/** A [label] over its [caption]. */
@Composable
fun renderCaption(label: String, caption: String, modifier: Modifier) {
    Column(modifier) {
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        Text(caption, style = MaterialTheme.typography.bodySmall)
    }
}

/** The sign-in prompt: sign in, go on without an account, or back; redrawn through [QuizDialogLambda] (case 2). */
fun renderLoginScreen(onLogin: () -> Unit, onContinue: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
    restartable(1767392471, composer, QuizDialogLambda(onLogin, onContinue, onBack, changed)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Button(onLogin, Modifier.fillMaxWidth()) { Text(stringResource(R.string.account_title)) }
            OutlinedButton(onContinue, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_continue)) }
            OutlinedButton(onBack, Modifier.fillMaxWidth()) { Text(stringResource(R.string.back)) }
        }
    }

/** The end of a review set: cards reviewed and XP earned, and the way on; redrawn through [QuizDialogLambda] (case 3). */
fun renderReviewFinished(modifier: Modifier, state: SrsUiState, onNext: () -> Unit, composer: Composer, changed: Int) =
    restartable(-486231806, composer, QuizDialogLambda(state, onNext, modifier, changed, 3)) {
        Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.srs_finished_heading), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.srs_finished_body, state.reviewsDone, state.earnedXp))
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_continue)) }
        }
    }

/** Lives left. */
fun renderLives(count: Int, composer: Composer, changed: Int) = counter("\u2764\uFE0F $count", composer, QuizScreenLambda(count, changed, 0))

/** Points. */
fun renderPoints(count: Int, composer: Composer, changed: Int) = counter("\uD83C\uDFC6 $count", composer, QuizScreenLambda(count, changed, 1))

/** The streak of right answers. */
fun renderStreak(count: Int, composer: Composer, changed: Int) = counter("\uD83D\uDD25 $count", composer, QuizScreenLambda(count, changed, 2))

/** Seconds left. */
fun renderSecondsLeft(count: Int, composer: Composer, changed: Int) = counter("\u23F1 $count s", composer, QuizScreenLambda(count, changed, 3))

/** One counter in its own restart group; [restart] draws it again when the group recomposes. */
private fun counter(text: String, composer: Composer, restart: QuizScreenLambda) = restartable(-1195836395, composer, restart) { Text(text) }

/** [content] in its own restart group with key [key]; [restart], the part's restart lambda, draws it again when the group recomposes. */
@Suppress("UNCHECKED_CAST")
internal fun restartable(key: Int, composer: Composer, restart: Any, content: @Composable () -> Unit) {
    composer.startRestartGroup(key)
    composer.render(content)
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
