/*
 * Renders four pieces of screen content from state that callers create and pass in: an embedded
 * web view with overlays, a single quiz question card, a clickable risk-level bar with an animated
 * selection ring, and a two-phase adaptive quiz. None of these functions creates its own state.
 * Each one reads the passed MutableState or State values and hands the same objects to click
 * handlers and helpers. The quiz card treats a negative selected index as unanswered, and the risk
 * bar treats a negative selection as showing no marker.
 */
package app.team

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.ContextAction
import app.competency.CompetencyUiState
import app.competency.ExportButtonAction
import app.competency.LabelSemantics
import app.contracts.ExportContract
import app.export.ExportResultHandler
import quiz3.AdaptiveQuizUiState
import quiz3.AdaptiveQuizViewModel
import app.lessons.AnswerClick
import app.quiz.QuizQuestion
import app.results.ResultDetails
import app.risk.riskLevels
import app.ui.actions.DismissAction
import app.ui.errors.errorMessage
import app.ui.screens.QuizQuestionScreen
import app.ui.screens.QuizResultScreen
import app.ui.screens.emptyTeamIcon
import app.web.ViewFactory

@Composable
fun EmbeddedViewBody(
    padding: PaddingValues,
    viewHolder: MutableState<WebView?>,
    isLoading: MutableState<Boolean>,
    showBanner: MutableState<Boolean>,
    showNotice: MutableState<Boolean>
) {
    // Children of the Box are drawn in declaration order, so the banner, the spinner and then the
    // notice each sit above the web view and above whatever was declared before them.
    Box(
        Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // The factory object is remembered, so the same instance holding the shared view holder
        // and flags survives recomposition instead of being rebuilt each time.
        AndroidView(
            factory = remember { ViewFactory(viewHolder, isLoading, showBanner, 2) },
            modifier = Modifier.fillMaxSize()
        )
        // The banner is given the same view holder and loading flag as the factory, so both work
        // on one shared set of state.
        if (showBanner.value) {
            Surface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 4.dp
            ) { EmbeddedBanner(showBanner, isLoading, viewHolder) }
        }
        if (isLoading.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // The notice is laid out last, so when it and the banner are both shown it covers the
        // banner in the centre.
        if (showNotice.value) {
            Surface(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primaryContainer
            ) { NoticeContent() }
        }
    }
}

@Composable
fun ColumnScope.QuizCardContent(
    question: QuizQuestion,
    onAnswer: () -> Unit,
    selected: MutableIntState,
    answered: MutableState<Boolean>
) {
    Column(Modifier.padding(12.dp)) {
        Text(
            "\u2753 Quiz",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(Modifier.height(6.dp))
        Text(question.question, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // Colours come from the selected index alone. Before any pick (negative index), every card
        // uses the surface colour. After a pick, the correct option is highlighted, a wrongly
        // picked option gets the error colour and the rest are dimmed. With correct index 1 and a
        // pick of 3, option 1 is primaryContainer, option 3 is errorContainer, and options 0 and 2
        // are surfaceVariant.
        question.options.forEachIndexed { index, option ->
            val isAnswered = selected.intValue >= 0
            val isCorrect = isAnswered && index == question.correctAnswerIndex
            val isWrong = isAnswered && selected.intValue == index && index != question.correctAnswerIndex
            val containerColor = when {
                isCorrect -> MaterialTheme.colorScheme.primaryContainer
                isWrong -> MaterialTheme.colorScheme.errorContainer
                isAnswered -> MaterialTheme.colorScheme.surfaceVariant
                else -> MaterialTheme.colorScheme.surface
            }
            val contentColor = when {
                isCorrect -> MaterialTheme.colorScheme.onPrimaryContainer
                isWrong -> MaterialTheme.colorScheme.onErrorContainer
                else -> MaterialTheme.colorScheme.onSurface
            }
            // The click object is remembered per index and callback, and it receives both the
            // answered flag and the selected index that this card reads.
            Card(
                onClick = remember(index, onAnswer) { AnswerClick(index, onAnswer, answered, selected, 0) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 3.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
            ) { AnswerOptionText(option) }
        }
        // Whether the explanation shows depends on the answered flag, not on the selected index,
        // and a null explanation shows as empty text. Its colour is primary only when the picked
        // index equals the correct one.
        if (answered.value) {
            Spacer(Modifier.height(6.dp))
            Text(
                question.explanation.orEmpty(),
                color = if (selected.intValue == question.correctAnswerIndex) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.error
                },
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun BoxWithConstraintsScope.RiskLevelBar(
    transition: InfiniteTransition,
    language: String,
    onSelect: () -> Unit,
    selected: MutableState<Int>
) {
    // maxWidth comes from the enclosing BoxWithConstraints, so segment sizes follow the width
    // actually given to the bar.
    val totalWidth = maxWidth
    riskLevels.forEachIndexed { index, level ->
        val isSelected = selected.value == index
        // Any language value other than "en" shows the German label.
        val label = if (language == "en") level.labelEn else level.labelDe
        // Each segment is totalWidth / size wide and high and is shifted right by that same step per
        // index. With 300dp and 5 levels, each step is 60dp and index 2 starts at 120dp.
        Box(
            Modifier
                .width(totalWidth / riskLevels.size)
                .height(totalWidth / riskLevels.size)
                .align(Alignment.TopStart)
                .offset(x = totalWidth / riskLevels.size * index)
                .semantics(properties = remember(label) { LabelSemantics(label, 6) })
                .clickable(onClick = remember(index, onSelect) {
                    // Each segment's click object is remembered by index and callback and receives
                    // the shared selection state.
                    SegmentSelectAction(onSelect, index, 3, selected)
                })
        ) {
            Surface(Modifier.fillMaxSize(), color = level.color) { RiskLevelLabel(level, isSelected) }
        }
    }
    // A negative selection means nothing is picked, so neither the marker nor its glow animation
    // enters composition.
    if (selected.value >= 0) {
        // The border alpha swings from 0.3 to 0.8 over 1200 ms and back again, repeating for as
        // long as this block stays in composition.
        val glow = transition.animateFloat(
            0.3f,
            0.8f,
            infiniteRepeatable(tween(1200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "glow"
        )
        val selectedIndex = selected.value
        val total = riskLevels.size
        // These checks throw IllegalArgumentException when the level list is empty or the
        // selection is at or past its size, before any offset is computed from them.
        require(total > 0) { "totalLevels must be > 0 (was $total)" }
        // With a 300dp width, 5 levels and selection 2, the offset is 300 × 2.5 / 5 − 24 = 126dp.
        // The 48dp ring then spans 126–174dp, centred on the 120–180dp segment.
        require(selectedIndex >= 0 && selectedIndex < total) {
            "selectedLevel $selectedIndex out of bounds for $total levels"
        }
        // Centre the 48dp marker over the selected segment
        Box(
            Modifier
                .align(Alignment.TopStart)
                .offset(x = totalWidth * ((selectedIndex + 0.5f) / total) - 24.dp)
                .size(48.dp)
                .clip(CircleShape)
        ) {
            // The transparent fill leaves the segment colour visible underneath, so only the
            // glowing white border marks the choice.
            Surface(
                Modifier.fillMaxSize(),
                shape = CircleShape,
                color = Color.Transparent,
                border = BorderStroke(3.dp, Color.White.copy(alpha = glow.value))
            ) { SelectionMarker() }
        }
    }
}

/**
 * Switches between the question screen and the result screen on the ordinal of the current phase,
 * passing view model actions down as callbacks.
 */
@Composable
fun AdaptiveQuizBody(
    padding: PaddingValues,
    language: String,
    viewModel: AdaptiveQuizViewModel,
    game: ResultDetails,
    state: State<AdaptiveQuizUiState>
) {
    // Ordinal 0 shows the question screen and ordinal 1 the result screen. Any other ordinal
    // throws NoWhenBranchMatchedException, so a new phase needs its own branch here.
    when (state.value.phase.ordinal) {
        // The method references are remembered per view model, so the callbacks passed down keep
        // the same identity across recompositions while the view model is unchanged.
        0 -> QuizQuestionScreen(
            Modifier.padding(padding),
            state.value,
            language,
            remember(viewModel) { viewModel::selectAnswer },
            remember(viewModel) { viewModel::next }
        )
        // The result screen gets the game details along with the current state, and restart is the
        // only action it can trigger.
        1 -> QuizResultScreen(
            Modifier.padding(padding),
            game,
            state.value,
            language,
            remember(viewModel) { viewModel::restart }
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
