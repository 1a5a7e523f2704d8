/*
 * Builds the Compose content lambdas for the quiz, stats, language-picker, info-card and mini-game
 * screens. Each function takes state holders and callbacks and returns a composable lambda that
 * the caller places into a Scaffold, Card or LazyColumn item. The lambda reads the State values
 * only when it runs, so it recomposes as the view models update them. User actions go back to the
 * view models through method references such as start, selectOption, next and restart.
 * quizQuestionCardContent shares selectedIndex and revealed with its caller. A click writes both,
 * and all option colours and the explanation are derived from them.
 */
package quiz2

import ai.zalvevan.data.db.CompetencySnapshotEntity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.kikompetenz.ui.getErrorText
import app.ui.screens.CompetencyStatsList
import app.ui.screens.MiniGameQuestionScreen
import app.ui.screens.MiniGameResultScreen
import app.ui.screens.parseIntList
import domains.DomainTitles
import games.MiniGame
import lessons.LessonCatalog
import quiz3.MiniGamePhase
import quiz3.MiniGameUiState
import quiz3.MiniGameViewModel
import quizdata.QuizQuestion
import quizui.renderErrorCard
import quizui.renderIntro
import quizui.renderQuestionCard
import quizui.renderResult
import state.AppLanguage
import state.StatsUiState

// Scaffold body of the quiz screen: one view per quiz status.
fun quizScreenContent(
    viewModel: QuizViewModel,
    onBack: () -> Unit,
    uiState: State<QuizState>,
): @Composable (PaddingValues) -> Unit = { padding ->
    when (uiState.value.status) {
        // IDLE shows only a spinner, centred within the area left inside the Scaffold padding.
        QuizState.Status.IDLE ->
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        // LOADING_LESSONS shows the intro with the count of questions already in the state, and
        // the intro's start action calls viewModel.start.
        QuizState.Status.LOADING_LESSONS ->
            renderIntro(Modifier.padding(padding), uiState.value.questions.size, viewModel::start)
        // LOADING_CURRENT hands the whole state to the question card, with selectOption and next
        // as its callbacks.
        QuizState.Status.LOADING_CURRENT ->
            renderQuestionCard(Modifier.padding(padding), uiState.value, viewModel::selectOption, viewModel::next)
        // A null error passes a null text to renderErrorCard. Its retry action calls restart, and
        // its second action is the caller's onBack.
        QuizState.Status.ERROR ->
            renderErrorCard(
                Modifier.padding(padding),
                uiState.value.error?.let { getErrorText(it) },
                { viewModel.restart() },
                onBack
            )
        // DONE shows the result, and its action restarts the quiz through the view model.
        QuizState.Status.DONE ->
            renderResult(Modifier.padding(padding), uiState.value, viewModel::restart)
    }
}

// Card body for a single quiz question; colours the options once an answer was picked.
fun quizQuestionCardContent(
    question: QuizQuestion,
    selectedIndex: MutableIntState,
    revealed: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(12.dp)) {
        Text("\u2753 Quiz", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.height(6.dp))
        Text(question.question, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // Example: with correctIndex 2 and option 0 picked, option 0 is errorContainer, option 2
        // is primaryContainer and option 1 is surfaceVariant. Before any pick, every option is
        // surface.
        question.options.forEachIndexed { index, option ->
            val answered = selectedIndex.intValue >= 0
            val isCorrect = answered && index == question.correctIndex
            val isWrong = answered && selectedIndex.intValue == index && index != question.correctIndex
            // isCorrect is tested first, so the correct option is green even when it was the one
            // picked. The surfaceVariant branch dims only the options that were neither picked nor
            // correct.
            val containerColor = when {
                isCorrect -> MaterialTheme.colorScheme.primaryContainer
                isWrong -> MaterialTheme.colorScheme.errorContainer
                answered -> MaterialTheme.colorScheme.surfaceVariant
                else -> MaterialTheme.colorScheme.surface
            }
            // Dimmed options keep onSurface, because only the correct and the wrong cards get
            // matching content colours.
            val contentColor = when {
                isCorrect -> MaterialTheme.colorScheme.onPrimaryContainer
                isWrong -> MaterialTheme.colorScheme.onErrorContainer
                else -> MaterialTheme.colorScheme.onSurface
            }
            // Each click overwrites the selection and sets revealed, so tapping another option
            // afterwards recolours the cards and re-evaluates the explanation colour.
            Card(
                onClick = {
                    selectedIndex.intValue = index
                    revealed.value = true
                },
                modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
            ) {
                Text(option)
            }
        }
        // The explanation shows only once revealed is true. It is coloured primary when the
        // current selection equals correctIndex, and error otherwise.
        if (revealed.value) {
            Spacer(Modifier.height(6.dp))
            Text(
                question.explanation,
                color = if (selectedIndex.intValue == question.correctIndex) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.error
                },
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Emits nothing while the snapshot is null. The per-domain values are parsed into a list sized by
 * the number of entries in DomainTitles.deTitles.
 */
fun statsSnapshotItem(
    onSelectDomain: (Int) -> Unit,
    uiState: State<StatsUiState>,
    selectedTab: MutableIntState,
): @Composable LazyItemScope.() -> Unit = {
    uiState.value.snapshot?.let { snapshot: CompetencySnapshotEntity ->
        CompetencyStatsList(
            snapshot.kiki,
            parseIntList(DomainTitles.deTitles.size, snapshot.perDomainJson),
            null,
            uiState.value.selected,
            onSelectDomain,
            selectedTab.intValue,
            LessonCatalog.lessons.size
        )
    }
}

// Card body listing the languages; the selected one is highlighted and ticked.
fun languageCardContent(
    languages: List<AppLanguage>,
    onSelect: (String) -> Unit,
    selectedCode: String?,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(14.dp)) {
        // The header text comes from a string resource referenced by its numeric id.
        Text(stringResource(2131427677), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(8.dp))
        for (language in languages) {
            // Modifiers apply in order. clip comes before clickable and background, so the ripple
            // and the highlight follow the rounded corners. padding comes last, so the spacing
            // sits inside the highlighted area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onSelect(language.code) }
                    .then(
                        if (selectedCode == language.code) {
                            Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                        } else {
                            Modifier
                        }
                    )
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(language.flag)
                Spacer(Modifier.width(10.dp))
                // The weight makes the name fill the free width, which pushes the tick to the
                // row's end.
                Text(language.name, Modifier.weight(1f))
                // The tick uses the same code comparison as the highlight, so both always mark the
                // same row.
                if (selectedCode == language.code) {
                    Text("\u2713", color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/**
 * Stacks a headline title, a semibold subtitle and a muted caption inside 14dp padding. The only
 * extra gap is between the title and the subtitle.
 */
fun infoCardContent(
    title: String,
    subtitle: String,
    caption: String,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(14.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(4.dp))
        Text(subtitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(caption, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

// Scaffold body of a mini game: question view while playing, result view afterwards.
fun miniGameScreenContent(
    game: MiniGame,
    viewModel: MiniGameViewModel,
    uiState: State<MiniGameUiState>,
): @Composable (PaddingValues) -> Unit = { padding ->
    when (uiState.value.phase) {
        // While playing, the question screen receives the view model's content together with the
        // current state, and it reports picks and advances through selectOption and next.
        MiniGamePhase.PLAYING ->
            MiniGameQuestionScreen(
                Modifier.padding(padding),
                game,
                viewModel.content,
                uiState.value,
                viewModel::selectOption,
                viewModel::next
            )
        // After the game ends, the result screen gets the same content and state, and its action
        // calls restart.
        MiniGamePhase.FINISHED ->
            MiniGameResultScreen(
                Modifier.padding(padding),
                game,
                viewModel.content,
                uiState.value,
                viewModel::restart
            )
    }
}
