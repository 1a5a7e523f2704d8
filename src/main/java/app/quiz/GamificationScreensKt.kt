/*
 * Renders the lesson screen for one competency in Compose, from module cards down to each kind of
 * content block. renderCompetencyScreen lays out every module with renderModuleCard, which passes
 * each block through renderContentItem to a composable for that block type. Interactive blocks
 * keep their own selection and submission state in remember and report through two callbacks:
 * onClick for progress and onAnswer for a score, which renderChoiceItem sets to 100 or 0. The
 * screen keeps completed module ids and per-module scores and averages the scores. On finish it
 * records the result, adds XP and notifies the caller before it swaps in
 * renderCompletionCelebration.
 */
@file:JvmName("GamificationScreensKt")

package app.quiz

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gamification.GamificationManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.CategoryType
import model.Competency
import app.lessons.blocks.ContentBlock
import model.ModuleItem
import tracking.CompetencyTracker
import widgets.renderInteractiveBlock
import widgets.restoreLessonProgress
import java.util.regex.Pattern

/**
 * Shows a callout as a tinted, clickable card with a type marker and localized text. A tap
 * anywhere on the card calls onClick, which renderContentItem passes through from the module card.
 */
@Composable
fun renderCalloutCard(callout: ContentBlock.Callout, language: String, onClick: () -> Unit) {
    // Exhaustive over CategoryType, so a new type must be added here and in the emoji table. TIP
    // and LAW share a color.
    val containerColor = when (callout.type) {
        CategoryType.TIP -> MaterialTheme.colorScheme.primaryContainer
        CategoryType.WARNING -> MaterialTheme.colorScheme.errorContainer
        CategoryType.EXAMPLE -> MaterialTheme.colorScheme.tertiaryContainer
        CategoryType.DEFINITION -> MaterialTheme.colorScheme.secondaryContainer
        CategoryType.LAW -> MaterialTheme.colorScheme.primaryContainer
    }
    val emoji = when (callout.type) {
        CategoryType.TIP -> "\uD83D\uDCA1"
        CategoryType.WARNING -> "\u26A0\uFE0F"
        CategoryType.EXAMPLE -> "\uD83D\uDCCB"
        CategoryType.DEFINITION -> "\uD83D\uDCD6"
        CategoryType.LAW -> "\u2696\uFE0F"
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            Text(text = emoji, modifier = Modifier.padding(end = 8.dp))
            // localize picks English only when language is exactly "en"; any other value gets the
            // German text.
            Text(text = localize(language, callout.textDe, callout.textEn), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Matching exercise: every shuffled item has to be assigned to the group it belongs to. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderMatchingExercise(question: ContentBlock.QuizQuestion, language: String, onComplete: () -> Unit) {
    // Keyed on the groups and the language, so switching language rebuilds and reshuffles the
    // list. Each entry pairs the localized text with the index of its correct group, and
    // placements below refer to positions in this list, so they start over with it.
    val shuffledItems = remember(question.groups, language) {
        // Example: group 0 with items A1 and A2 and group 1 with item B1 give (A1,0), (A2,0),
        // (B1,1) before shuffling, so the second value is the item's position in question.groups.
        question.groups.flatMapIndexed { groupIndex, group -> group.items.map { item -> localize(language, item.textDe, item.textEn) to groupIndex } }.shuffled()
    }
    // Position in shuffledItems of the item picked for placing, or null. A correct placement
    // clears it, but a wrong group tap keeps it, so the user can try another group with the same
    // item.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // item index -> group index of the correctly placed items
    val placements = remember(shuffledItems) { mutableStateMapOf<Int, Int>() }
    // Index of the group last tapped with an item that does not belong there. It drives the red
    // card, the border and the error text below.
    var wrongGroup by remember { mutableStateOf<Int?>(null) }
    // Restarts whenever wrongGroup changes and clears it after 1000 ms. A wrong tap on another
    // group cancels the pending delay and starts a new one, while a second tap on the same group
    // does not change the key and so does not extend the highlight.
    LaunchedEffect(wrongGroup) {
        if (wrongGroup != null) {
            delay(1000)
            wrongGroup = null
        }
    }
    // The isNotEmpty check matters for questions whose groups hold no items: 0 == 0 would
    // otherwise count as finished and fire onComplete at once. Example: with 5 items, allPlaced
    // turns true on the fifth correct placement.
    val allPlaced = shuffledItems.isNotEmpty() && placements.size == shuffledItems.size
    // Keyed on allPlaced, so onComplete runs once when it turns true, not on every recomposition.
    LaunchedEffect(allPlaced) {
        if (allPlaced) onComplete()
    }
    Text(
        text = localize(language, question.questionDe, question.questionEn),
        modifier = Modifier.padding(bottom = 4.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelMedium
    )
    // While items remain, the hint and the pool of unplaced items are shown. Once every item is
    // placed, a single confirmation card replaces them.
    if (!allPlaced) {
        Text(
            text = stringResource(2131427456),
            modifier = Modifier.padding(bottom = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Only items missing from placements get a button, so a correctly placed item leaves
            // the pool. The selected one is drawn in bold.
            shuffledItems.forEachIndexed { index, (text, _) ->
                if (!placements.containsKey(index)) {
                    // Picking an item also clears any pending wrong-group highlight and its error
                    // text.
                    OutlinedButton(onClick = { selectedIndex = index; wrongGroup = null }) {
                        Text(text = text, fontWeight = if (selectedIndex == index) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    } else {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            Text(text = "\u2705", modifier = Modifier.padding(12.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        question.groups.forEachIndexed { groupIndex, group ->
            val baseColor = if (group.icon == "\uD83E\uDD16") {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.tertiaryContainer
            }
            val isWrong = wrongGroup == groupIndex
            // Only correct placements are ever stored, so this count reaches group.items.size when
            // the group is full. Example: one of three items placed shows "1 / 3".
            val placedCount = shuffledItems.withIndex().count { (itemIndex, pair) ->
                placements.containsKey(itemIndex) && pair.second == groupIndex
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // With no item selected, a tap does nothing. If the selected item's target
                        // equals this group, the placement is stored and the selection cleared;
                        // otherwise the group is flagged as wrong.
                        val itemIndex = selectedIndex
                        if (itemIndex != null) {
                            if (shuffledItems[itemIndex].second == groupIndex) {
                                placements[itemIndex] = groupIndex
                                selectedIndex = null
                            } else {
                                wrongGroup = groupIndex
                            }
                        }
                    },
                colors = CardDefaults.cardColors(
                    containerColor = if (isWrong) MaterialTheme.colorScheme.errorContainer else baseColor
                ),
                border = if (isWrong) BorderStroke(2.dp, MaterialTheme.colorScheme.error) else null
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = "${group.icon} ${localize(language, group.labelDe, group.labelEn)}", fontWeight = FontWeight.Medium)
                    Text(text = "$placedCount / ${group.items.size}", style = MaterialTheme.typography.labelSmall)
                    // Lists the placed items of this group in shuffled order, not in the order
                    // they were placed.
                    shuffledItems.forEachIndexed { index, (text, target) ->
                        if (placements.containsKey(index) && target == groupIndex) {
                            Text(text = text, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
    // The error text shows only while wrongGroup is set, so about one second after each wrong tap.
    if (wrongGroup != null) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(2131427457),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelSmall
        )
    }
    if (!allPlaced) {
        Spacer(modifier = Modifier.height(8.dp))
        // Calls onComplete directly, without requiring all items to be placed.
        TextButton(onClick = onComplete) { Text(text = "\u2192") }
    }
}

/**
 * Stateless result card: it only displays message and score and sends every action to its
 * callbacks. The "+25 XP" label is fixed text that matches the manager.addXp(25) call in
 * renderCompetencyScreen, so changing one needs the other changed too.
 */
@Composable
fun renderCompletionCelebration(
    modifier: Modifier,
    message: String,
    score: Int,
    hasNext: Boolean,
    onNext: () -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "\uD83C\uDF89", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(2131427463),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // score is passed as the format argument of the string resource.
            Text(
                text = stringResource(2131427461, score),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "+25 XP",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // When there is a next lesson, a forward button calls onNext; otherwise a separate string
        // resource takes its place. Retry and back are always offered.
        if (hasNext) {
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth().height(52.dp)) { Text(text = "\u2192") }
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Text(
                text = stringResource(2131427458),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        OutlinedButton(onClick = onRetry, modifier = Modifier.fillMaxWidth().height(48.dp)) { Text(text = "\u21BB") }
        Spacer(modifier = Modifier.height(8.dp))
        TextButton(onClick = onBack) { Text(text = "\u2190") }
    }
}

/**
 * Routes each block type to its composable, and the callbacks differ by type. Callout, matching,
 * expandable, hint and interactive blocks get only onClick. Choice gets both callbacks, and
 * true/false and quiz get only onAnswer. Text, knowledge check and prompt exercise get neither, so
 * they never report progress.
 */
@Composable
fun renderContentItem(block: ContentBlock, language: String, onClick: () -> Unit, onAnswer: (Int) -> Unit) {
    when (block) {
        is ContentBlock.Text -> renderMarkdownParagraph(block, language)
        is ContentBlock.Callout -> renderCalloutCard(block, language, onClick)
        is ContentBlock.KnowledgeCheck -> renderKnowledgeCheck(block, language)
        is ContentBlock.QuizQuestion -> renderMatchingExercise(block, language, onClick)
        is ContentBlock.Choice -> renderChoiceItem(block, language, onAnswer, onClick)
        is ContentBlock.Expandable -> renderExpandableItem(block, language, onClick)
        is ContentBlock.Hint -> renderHintItem(block, language, onClick)
        is ContentBlock.PromptExercise -> renderPromptExercise(block, language)
        is ContentBlock.Interactive -> renderInteractiveBlock(language, onClick)
        is ContentBlock.TrueFalse -> renderTrueFalseItem(block, language, onAnswer)
        is ContentBlock.Quiz -> renderQuizItem(block, language, onAnswer)
    }
}

/**
 * Single-choice question whose explanation appears after OK. The selected option is never compared
 * with anything, so this block reports no score, only one onClick on submit.
 */
@Composable
fun renderExpandableItem(item: ContentBlock.Expandable, language: String, onClick: () -> Unit) {
    var selected by remember { mutableStateOf<Int?>(null) }
    var submitted by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = localize(language, item.questionDe, item.questionEn), fontWeight = FontWeight.Medium)
            // Chooses the option list by the same exact "en" test that localize uses.
            val options = if (language == "en") item.optionsEn else item.optionsDe
            options.forEachIndexed { index, option ->
                Text(
                    text = option,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !submitted) { selected = index }
                        .padding(vertical = 6.dp),
                    color = if (selected == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
            if (submitted) {
                Text(text = localize(language, item.explanationDe, item.explanationEn), style = MaterialTheme.typography.bodySmall)
            } else {
                // OK stays disabled until an option is selected. submitted is set before onClick
                // runs, and that set locks the options through clickable(enabled = !submitted).
                TextButton(onClick = { submitted = true; onClick() }, enabled = selected != null) { Text(text = "OK") }
            }
        }
    }
}

/**
 * Owns the lesson state for one competency: completed module ids, scores keyed by module id, and
 * whether the celebration is shown. Module cards write scores through onAnswer. The finish button
 * records the result, and the celebration's retry resets the local state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderCompetencyScreen(
    competency: Competency,
    language: String,
    onBack: () -> Unit,
    onMarkCompleted: (Int) -> Unit,
    onFinished: () -> Unit = {},
    onNavigate: (Int) -> Unit,
    onOpenQuiz: () -> Unit,
    completedBlocks: Set<String> = emptySet(),
    blockScores: Map<String, Int> = emptyMap(),
    totalLessons: Int = 14
) {
    // remember has no keys, so completedBlocks and blockScores are copied only on first
    // composition, and later values from the caller are ignored. The sets and maps are replaced
    // rather than mutated so the state change triggers recomposition.
    var completed by remember { mutableStateOf(completedBlocks.toMutableSet()) }
    var scores by remember { mutableStateOf(blockScores.toMutableMap()) }
    // Computed once from the initial scores and never reassigned here, so answers given on this
    // screen do not change the percentage shown on module cards.
    val progress by remember { mutableStateOf(restoreLessonProgress(competency, scores)) }
    // Keyed by module position rather than id. It is cleared on retry together with scores and
    // completed.
    val answeredBlocks = remember { mutableStateMapOf<Int, Int>() }
    val app = KiKompetenzApp.from(LocalContext.current)
    val context = LocalContext.current
    // Looked up on every composition, but only the instance from the first composition reaches the
    // remembered tracker.
    val prefs = context.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE)
    // Remembered so recomposition does not create a new manager over the same store.
    val manager = remember { GamificationManager(app.progressStore()) }
    // Built once and handed the same remembered manager that the finish button uses for addXp.
    val tracker = remember {
        CompetencyTracker(app.database.competencySnapshotDao(), manager, prefs, app.progressRepository)
    }
    app.settingsFlow.collectAsState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    var showCelebration by remember { mutableStateOf(false) }
    // Average of all answered blocks (negative scores mark unanswered ones); 100 when nothing was answered
    val score = scores.values.filter { it >= 0 }.ifEmpty { null }?.average()?.toInt() ?: 100
    // Example with the default totalLessons of 14: lessons 1 to 13 have a next lesson, while
    // lesson 14 or a number of 0 or less does not.
    val hasNext = competency.number in 1 until totalLessons
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = localize(language, competency.titleDe, competency.titleEn)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(text = "\u2190") } }
            )
        }
    ) { innerPadding ->
        if (showCelebration) {
            // Replaces the module list while showCelebration is true. Retry empties scores,
            // completed and answeredBlocks and returns to the list, but it undoes nothing already
            // recorded by the tracker or the manager, and progress keeps its first value.
            renderCompletionCelebration(
                modifier = Modifier.padding(innerPadding),
                message = localize(language, competency.titleDe, competency.titleEn),
                score = score,
                hasNext = hasNext,
                onNext = { onNavigate(competency.number + 1) },
                onRetry = {
                    scores = mutableMapOf()
                    completed = mutableSetOf()
                    answeredBlocks.clear()
                    showCelebration = false
                },
                onBack = onBack
            )
        } else {
            // Inner padding is applied before verticalScroll so content clears the top bar, and
            // the 16 dp padding after it scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Answers are keyed by module, so a later choice in the same module overwrites an
                // earlier one.
                competency.modules.forEachIndexed { index, module ->
                    renderModuleCard(
                        modifier = Modifier,
                        item = module,
                        language = language,
                        progress = progress,
                        isCompleted = module.id in completed,
                        answers = scores,
                        onClick = onOpenQuiz,
                        onAnswer = { value -> answeredBlocks[index] = value; scores = (scores + (module.id to value)).toMutableMap() }
                    )
                }
                // Runs in the remembered coroutine scope in a fixed order: record, add 25 XP,
                // notify the caller with the score, then show the celebration. If an earlier step
                // throws, the later ones do not run. score is the value from the composition in
                // which the button was last built.
                Button(
                    onClick = {
                        scope.launch {
                            tracker.recordCompletion(competency, score)
                            manager.addXp(25)
                            onMarkCompleted(score)
                            showCelebration = true
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(text = "\u2713") }
            }
        }
    }
}

/**
 * The question text toggles the answer on each tap. No callback is taken, so this block reports
 * nothing to the screen.
 */
@Composable
fun renderKnowledgeCheck(section: ContentBlock.KnowledgeCheck, language: String) {
    var expanded by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = localize(language, section.questionDe, section.questionEn),
                modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
                fontWeight = FontWeight.Medium
            )
            if (expanded) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(text = localize(language, section.answerDe, section.answerEn), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Free-text exercise: OK needs non-blank input, and submitting disables the field and reveals the
 * model answer. The typed text is not compared or passed out.
 */
@Composable
fun renderPromptExercise(input: ContentBlock.PromptExercise, language: String) {
    var value by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.tertiary)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = localize(language, input.promptDe, input.promptEn), fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !submitted
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (submitted) {
                Text(text = localize(language, input.modelAnswerDe, input.modelAnswerEn), style = MaterialTheme.typography.bodySmall)
            } else {
                Button(onClick = { submitted = true }, enabled = value.isNotBlank()) { Text(text = "OK") }
            }
        }
    }
}

@Composable
fun renderChoiceItem(choice: ContentBlock.Choice, language: String, onAnswer: (Int) -> Unit, onClick: () -> Unit) {
    var selected by remember { mutableStateOf<Int?>(null) }
    var submitted by remember { mutableStateOf(false) }
    val hasSelection = selected != null
    // Keyed on both flags, so it runs when they become true together. submitted can only be set by
    // a button that is enabled with a selection, and neither flag is ever reset here, so onAnswer
    // and onClick fire at most once per composition of this item.
    LaunchedEffect(submitted, hasSelection) {
        if (submitted && hasSelection) {
            // Re-read here because the delegated state cannot be smart-cast. The score (100 for
            // the correct option, else 0) is passed on before onClick.
            selected?.let { onAnswer(if (it == choice.correctIndex) 100 else 0) }
            onClick()
        }
    }
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = localize(language, choice.questionDe, choice.questionEn), fontWeight = FontWeight.Medium)
            val options = if (language == "en") choice.optionsEn else choice.optionsDe
            options.forEachIndexed { index, option ->
                Text(
                    text = option,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !submitted) { selected = index }
                        .padding(vertical = 6.dp),
                    color = if (selected == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
            // After submit the button disappears, and this item shows no right or wrong feedback
            // itself.
            if (!submitted) {
                Button(onClick = { submitted = true }, enabled = hasSelection) { Text(text = "OK") }
            }
        }
    }
}

/**
 * Collapsible module card that starts expanded. The header shows a completion mark or the progress
 * percentage, and the body renders each block with the module's callbacks.
 */
@Composable
fun renderModuleCard(modifier: Modifier, item: ModuleItem, language: String, progress: Int, isCompleted: Boolean, answers: Map<String, Int>, onClick: () -> Unit, onAnswer: (Int) -> Unit) {
    var expanded by remember { mutableStateOf(true) }
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = localize(language, item.titleDe, item.titleEn), modifier = Modifier.weight(1f), fontWeight = FontWeight.Medium)
                // progress is the single value passed down from the screen, so every unfinished
                // module shows the same percentage.
                Text(text = if (isCompleted) "\u2705" else "$progress%")
            }
            if (expanded) {
                // Every block gets the same onAnswer, so a scored block reports under this module
                // and a later answer in the same module replaces an earlier one.
                item.blocks.forEach { block ->
                    Spacer(modifier = Modifier.height(8.dp))
                    renderContentItem(block, language, onClick, onAnswer)
                }
            }
        }
    }
}

@Composable
fun renderMarkdownParagraph(paragraph: ContentBlock.Text, language: String) {
    val text = localize(language, paragraph.textDe, paragraph.textEn)
    // Strip bold, inline code and link markup, keeping only the visible text
    val processed = text
        .let { Pattern.compile("\\*\\*(.+?)\\*\\*").matcher(it).replaceAll("$1") }
        .let { Pattern.compile("`(.+?)`").matcher(it).replaceAll("$1") }
        .let { Pattern.compile("\\[(.+?)\\]\\(.+?\\)").matcher(it).replaceAll("$1") }
    // Each pattern is non-greedy and runs in order: bold, then inline code, then links. Example:
    // "**Tip** use `x` in [docs](u)" becomes "Tip use x in docs". Markup without a closing marker
    // is left as it is.
    Text(
        text = processed,
        modifier = Modifier.fillMaxWidth(),
        lineHeight = 22.sp,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Same flow as renderExpandableItem: a single selection, OK once, then the explanation. The choice
 * is not scored, and onClick fires once on submit.
 */
@Composable
fun renderHintItem(hint: ContentBlock.Hint, language: String, onClick: () -> Unit) {
    var selected by remember { mutableStateOf<Int?>(null) }
    var submitted by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = localize(language, hint.questionDe, hint.questionEn), fontWeight = FontWeight.Medium)
            val options = if (language == "en") hint.optionsEn else hint.optionsDe
            options.forEachIndexed { index, option ->
                Text(
                    text = option,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !submitted) { selected = index }
                        .padding(vertical = 6.dp),
                    color = if (selected == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
            if (submitted) {
                Text(text = localize(language, hint.explanationDe, hint.explanationEn), style = MaterialTheme.typography.bodySmall)
            } else {
                TextButton(onClick = { submitted = true; onClick() }, enabled = selected != null) { Text(text = "OK") }
            }
        }
    }
}

/**
 * Case-sensitive exact match: "en" returns English, while "EN", "en-US" or an empty language all
 * return German.
 */
fun localize(language: String, de: String, en: String) = if (language == "en") en else de
