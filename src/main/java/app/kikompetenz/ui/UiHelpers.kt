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
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import errors.ErrorCategory
import s0.composable
import s0.render
import quiz2.DispatchingThunk
import quiz2.QuizComposableLambdas
import quiz2.QuizHeaderLambda
import quiz2.QuizScreenLambda
import quiz2.QuestionCardContent
import quiz2.QuizState
import quiz2.ScoreCardContent
import quiz2.ScoreCardContent2
import quiz2.ShareScoreAction

// The KI-Score quiz screen's parts, one for each phase, and the counters of its header.

/** The message shown for [error]. */
fun getErrorText(error: ErrorCategory): String = error.message

/** The intro: the quiz's card with [count] and the start button. */
@Composable
@Suppress("UNCHECKED_CAST")
fun renderSectionItem(modifier: Modifier, count: Int, onStart: () -> Unit) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Card(Modifier.fillMaxWidth(), content = ScoreCardContent(count) as @Composable ColumnScope.() -> Unit)
        Button(onStart, Modifier.fillMaxWidth(), content = QuizComposableLambdas.lambda3.composable())
    }
}

/** The current question in its own restart group, which [QuizHeaderLambda] draws again when it recomposes. */
@Suppress("UNCHECKED_CAST")
fun renderQuestionCard(modifier: Modifier, state: QuizState, onAnswer: (Int) -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(1609131930)
    composer.render { questionCard(modifier, state, onAnswer, onNext) }
    composer.endRestartGroup()?.updateScope(QuizHeaderLambda(modifier, state, onAnswer, onNext, changed, 0) as (Composer, Int) -> Unit)
}

/** The current question under the counters and the progress bar; once answered, the button to go on. */
@Composable
private fun questionCard(modifier: Modifier, state: QuizState, onAnswer: (Int) -> Unit, onNext: () -> Unit) {
    val question = state.questions.getOrNull(state.currentIndex) ?: return
    val answered = state.selectedAnswer != null
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(12.dp)) {
        renderQuizState(state)
        LinearProgressIndicator({ DispatchingThunk(state, 0)() as Float }, Modifier.fillMaxWidth())
        Card(Modifier.fillMaxWidth()) { QuestionCardContent(question, answered, state, LocalView.current, onAnswer) }
        // With no lives left the game ends by itself a second later.
        if (answered && state.lives > 0) {
            Button(onNext, Modifier.fillMaxWidth()) { QuizComposables(state, 3)(this, currentComposer, 0) }
        }
    }
}

/** The error's [message], a retry and a way back. */
@Composable
fun renderQuestionStats(modifier: Modifier, message: String?, onRetry: () -> Unit, onBack: () -> Unit) {
    Column(modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(12.dp)) {
        Text(message.orEmpty())
        OutlinedButton(onRetry, Modifier.fillMaxWidth(), content = QuizComposableLambdas.lambda5.composable())
        Button(onBack, Modifier.fillMaxWidth(), content = QuizComposableLambdas.lambda6.composable())
    }
}

/**
 * The result: the score card, the share card (drawn into a graphics layer, which the share action turns into the
 * image), share and play again.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun renderScoreSummary(modifier: Modifier, state: QuizState, onRestart: () -> Unit) {
    val tier = state.tier
    val layer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(16.dp)) {
        Card(Modifier.fillMaxWidth()) { (ScoreCardContent2(tier, state, 0) as @Composable () -> Unit)() }
        Box(
            Modifier.fillMaxWidth()
                .drawWithContent {
                    layer.record { this@drawWithContent.drawContent() }
                    drawLayer(layer)
                }
                .background(Color(0xFF6366F1)),
        ) { (ScoreCardContent2(tier, state, 1) as @Composable () -> Unit)() }
        Button({ ShareScoreAction(state, tier, scope, layer, context)() }, Modifier.fillMaxWidth(), content = QuizComposableLambdas.lambda4.composable())
        OutlinedButton(onRestart, Modifier.fillMaxWidth(), content = QuizComposableLambdas.lambda5.composable())
    }
}

/** The header while playing: lives, points, streak and seconds left. */
@Composable
fun renderQuizState(state: QuizState) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
        renderCount(state.lives, currentComposer, 0)
        renderTrophyCount(state.score, currentComposer, 0)
        renderCountBadge(state.streak, currentComposer, 0)
        renderCountLabel(state.timeLeft, currentComposer, 0)
    }
}

/** Lives left. */
fun renderCount(count: Int, composer: Composer, changed: Int) = counter("\u2764\uFE0F $count", composer, QuizScreenLambda(count, changed, 0))

/** Points. */
fun renderTrophyCount(count: Int, composer: Composer, changed: Int) = counter("\uD83C\uDFC6 $count", composer, QuizScreenLambda(count, changed, 1))

/** The streak of right answers. */
fun renderCountBadge(count: Int, composer: Composer, changed: Int) = counter("\uD83D\uDD25 $count", composer, QuizScreenLambda(count, changed, 2))

/** Seconds left. */
fun renderCountLabel(count: Int, composer: Composer, changed: Int) = counter("\u23F1 $count s", composer, QuizScreenLambda(count, changed, 3))

/** One counter in its own restart group; [restart] draws it again when the group recomposes. */
@Suppress("UNCHECKED_CAST")
private fun counter(text: String, composer: Composer, restart: QuizScreenLambda) {
    composer.startRestartGroup(-1195836395)
    composer.render { Text(text) }
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
