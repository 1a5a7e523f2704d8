/*
 * Compose screens for lessons, quizzes and content pages, plus text-styling and tracing helpers.
 * LessonDetailScreen and QuizScreen get the app object from LocalContext, create view models keyed
 * by lesson or quiz id, and collect their state flows. They pass that state and the view-model
 * methods down to stateless composables such as QuizQuestionContent, QuizResultContent and
 * OptionCard. Smaller cards keep only local UI state, such as expansion or selection, in remember
 * and report clicks through lambdas. The non-composable functions turn Compose text units, colors
 * and weights into Android span and Typeface values, shrink or shift a TextRange as if another
 * range's characters were removed, and check whether system tracing is on.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.screens

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import ai.zalvevan.data.api.LessonDetailDto
import ai.zalvevan.data.api.QuizQuestionDto
import ai.zalvevan.data.db.CompetencySnapshot
import app.locale.getLanguageCode
import app.reaction.Particle
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.room.RoomSQLiteQuery
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import competency.CompetencyPreferences
import competency.CompetencyProfile
import content.ContentCard
import content.ContentEntry
import content.ContentPage
import gamification.GamificationStore
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import lessons.LessonDetailViewModel
import lessons.ModuleCompleteState
import progress.CompetencyTracker
import quiz.QuizConfig
import quiz.QuizQuestion
import quiz.QuizUiState
import quiz.QuizViewModel
import quiz3.correctCount
import quiz.completionMessage
import quiz.nextQuestion
import quiz.options
import quiz.selectAnswer
import quiz.selectedAnswer
import quiz.text
import quiz.title
import progress.record

@JvmField
var cachedIconA: ImageVector? = null

@JvmField
var cachedIconB: ImageVector? = null

/**
 * Value of Trace.TRACE_TAG_APP, read by reflection in isTracingEnabled. It is only meaningful once
 * isTagEnabledMethod is non-null, because the field is read before the method is cached.
 */
@JvmField
var traceTagAppValue: Long = 0L

/**
 * Cached reflective handle to Trace.isTagEnabled(long), used below API 29. While it stays null,
 * every isTracingEnabled call repeats the lookup.
 */
@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var traceBeginMethod: Method? = null

@JvmField
var traceEndMethod: Method? = null

/**
 * Adds a size span over [start, end). The span is absolute pixels for sp, relative for em, and
 * nothing for any other unit type such as Unspecified.
 */
fun applyFontSizeSpan(
    spannable: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    // The type decides the span kind. For example, 16.sp at density 2 and fontScale 1 becomes a 32
    // px AbsoluteSizeSpan, and 1.5.em becomes RelativeSizeSpan(1.5f).
    val type = fontSize.type
    if (type == TextUnitType.Sp) {
        val sizePx = with(density) { fontSize.toPx() }
        spannable.setSpan(AbsoluteSizeSpan(sizePx.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return
    }
    // The Em value is used directly as the size multiplier relative to the surrounding text. Other
    // types fall through with no span set.
    if (type == TextUnitType.Em) {
        spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Strings of 127 characters or fewer are returned unchanged. Longer ones keep only their first 127
 * characters.
 */
fun truncateToMaxLength(
    text: String
): String = if (text.length <= 127) text else text.substring(0, 127)

/**
 * Returns where range ends up after the characters of that are removed from the text. For example,
 * with range [5,10): that [2,4) gives [3,8), that [6,8) gives [5,8), that [8,12) gives [5,8), that
 * [3,7) gives [3,6), and that [4,12) gives [4,4).
 */
fun computeRangeDifference(
    range: TextRange,
    that: TextRange
): TextRange {
    var start = range.start
    var end = range.end
    // True only when the two ranges share at least one character. An empty range, or one that only
    // touches that's edge, skips this branch.
    if (that.start < range.end && range.start < that.end) {
        // that covers all of range, so range collapses to an empty range at that.start.
        if (that.start <= range.start && range.end <= that.end) {
            start = that.start
            end = start
        } else if (range.start <= that.start && that.end <= range.end) {
            end -= that.length
        } else if (start >= that.end || that.start > start) {
            end = that.start
        } else {
            start = that.start
            end -= that.length
        }
    } else if (end > that.start) {
        start -= that.length
        end -= that.length
    }
    return TextRange(start, end)
}

/**
 * Module-complete screen. It shows the title, an optional subtitle, the module XP line, and then
 * either a next-module button or a text, depending on nextModuleId. The retry and back actions are
 * always present.
 */
@Composable
fun XpRewardContent(
    modifier: Modifier,
    state: ModuleCompleteState,
    subtitle: String,
    onOpenNextModule: (String) -> Unit,
    onRetry: () -> Unit,
    onBackToOverview: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🎉", style = MaterialTheme.typography.displayMedium)
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.lessons_module_complete_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // A blank or whitespace-only subtitle is hidden together with its spacer.
        if (subtitle.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.lessons_xp_title_format, state.moduleTitle),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.width(16.dp))
            Text(
                "+25 XP",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(Modifier.height(24.dp))
        // When nextModuleId is non-null, a button opens the next module. Otherwise a highlighted
        // text takes its place, so the column keeps the same spacing below.
        if (state.nextModuleId != null) {
            // The lambda checks nextModuleId for null again when it runs. onOpenNextModule only
            // ever receives a non-null id.
            Button(
                onClick = { state.nextModuleId?.let(onOpenNextModule) },
                modifier = Modifier.fillMaxWidth().height(52.dp)
            ) {
                Text(stringResource(R.string.lessons_quiz_next), fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(8.dp))
        } else {
            Text(
                stringResource(2131427458),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
        }
        OutlinedButton(onClick = onRetry, modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Text(stringResource(R.string.lessons_quiz_retry))
        }
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onBackToOverview) {
            Text(stringResource(R.string.lessons_quiz_retry_read_again))
        }
    }
}

/**
 * Shows the page's sections as a tappable list. The tapped section is drawn bold. The selection
 * stays local and no callback reports it.
 */
@Composable
fun ContentPageScreen(page: ContentPage, onBack: () -> Unit) {
    // Starts at 0, so the first section is bold before any tap.
    var selectedTab by remember { mutableIntStateOf(0) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(page.title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { padding ->
            Column(Modifier.padding(padding)) {
                // Each section's position in page.sections is its selection index. Only the
                // section whose index equals selectedTab is bold.
                page.sections.forEachIndexed { index, section ->
                    Text(
                        section,
                        fontWeight = if (index == selectedTab) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth().clickable { selectedTab = index }.padding(16.dp)
                    )
                }
            }
        }
    )
}

/**
 * A collapsible card. Tapping the title toggles the option list. Tapping an option marks it bold
 * and calls onOpen.
 */
@Composable
fun ContentCardView(card: ContentCard, onOpen: () -> Unit) {
    // -1 means no option is highlighted. The value survives collapsing and re-expanding the card.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    var expanded by remember { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colors.secondaryContainer,
            contentColor = colors.onSecondaryContainer
        )
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                card.title,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }
            )
            // Options are composed only while expanded, so a collapsed card shows just the title.
            if (expanded) {
                card.options.forEachIndexed { index, option ->
                    Text(
                        option,
                        fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // The selection is stored before onOpen runs. One tap both highlights
                            // the option and triggers the callback.
                            selectedIndex = index
                            onOpen()
                        }.padding(vertical = 6.dp)
                    )
                }
            }
        }
    }
}

/**
 * Lists snapshots under the profile title and highlights the one whose id string equals
 * selectedId. A null selectedId highlights none.
 */
@Composable
fun CompetencySnapshotList(
    snapshots: List<CompetencySnapshot>,
    modifier: Modifier = Modifier,
    profile: CompetencyProfile,
    selectedId: String?,
    onSelect: (CompetencySnapshot) -> Unit
) {
    val accent = Color(0xFF1565C0)
    val accentBackground = accent.copy(alpha = 0.15f)
    Card(modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(profile.title, fontWeight = FontWeight.SemiBold)
            // Selection is matched on snapshot.id.toString(), so selectedId must use the same
            // string form as the id. Each row shows snapshot.toString() and reports clicks through
            // onSelect.
            snapshots.forEach { snapshot ->
                val isSelected = snapshot.id.toString() == selectedId
                Text(
                    snapshot.toString(),
                    color = if (isSelected) accent else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (isSelected) accentBackground else Color.Transparent)
                        .clickable { onSelect(snapshot) }
                        .padding(8.dp)
                )
            }
        }
    }
}

/**
 * Lesson screen. It builds a LessonDetailViewModel for lessonId and chooses between the upgrade
 * prompt and the lesson content from its state.
 */
@Composable
fun LessonDetailScreen(
    lessonId: String,
    onBack: () -> Unit,
    onOpenPremium: () -> Unit,
    onOpenLesson: (String) -> Unit,
    onLessonCompleted: () -> Unit
) {
    val app = KiKompetenzApp.from(LocalContext.current)
    app.appLanguage.collectAsState()
    // The key is lessonId, so each lesson gets its own view model instance rather than reusing the
    // previous lesson's.
    val viewModel: LessonDetailViewModel = viewModel(key = lessonId) { LessonDetailViewModel(lessonId, app) }
    val uiState by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.lesson?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { padding ->
            val lesson = uiState.lesson
            if (viewModel.isLessonLocked()) {
                // The lock check comes before the null check. A locked lesson shows the prompt
                // even when loaded, and an unlocked lesson with no data yet leaves the body empty.
                UpgradePrompt(Modifier.padding(padding), onOpenPremium)
            } else if (lesson != null) {
                // onComplete marks the lesson done, notifies the caller, and then opens
                // completed.nextSlug. If completed or its nextSlug is null, it goes back instead.
                // uiState is read when the callback runs.
                LessonDetailContent(
                    Modifier.padding(padding),
                    lesson,
                    uiState.quizQuestions,
                    uiState.isTestPassed,
                    uiState.currentScore,
                    uiState.showQuiz,
                    viewModel::startQuiz,
                    viewModel::submitAnswer,
                    onComplete = {
                        viewModel.markCompleted()
                        onLessonCompleted()
                        uiState.completed?.nextSlug?.let(onOpenLesson) ?: onBack()
                    }
                )
            }
        }
    )
}

/**
 * Quiz screen. It owns a keyed QuizViewModel and a CompetencyTracker, and swaps between question
 * and result content by phase.
 */
@Composable
fun QuizScreen(config: QuizConfig, onBack: () -> Unit) {
    val app = KiKompetenzApp.from(LocalContext.current)
    // GamificationStore and the preferences passed on below both use the
    // "kikompetenz_gamification" private preferences file. Each is created once per composition
    // through remember.
    val gamification = remember {
        GamificationStore(app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE))
    }
    val preferences = remember { app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE) }
    // The key is config.id, so different quizzes get separate view models and separate state.
    val viewModel: QuizViewModel = viewModel(key = config.id) {
        QuizViewModel(config, app, gamification, preferences)
    }
    val uiState by viewModel.uiState.collectAsState()
    // The tracker is created once and shares the same preferences file through
    // CompetencyPreferences and directly.
    val tracker = remember {
        CompetencyTracker(
            app.database.competencySnapshotDao(),
            CompetencyPreferences(preferences),
            preferences,
            app.progressStore()
        )
    }
    // record runs on first composition and again on each phase change. A new phase cancels a
    // record call that is still running.
    LaunchedEffect(uiState.phase) {
        tracker.record(uiState)
    }
    app.appLanguage.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(config.title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { padding ->
            if (uiState.phase == quiz.QuizPhase.FINISHED) {
                // Questions come from config.questions, not from uiState. The content composables
                // index them with uiState.currentIndex.
                QuizResultContent(Modifier.padding(padding), config, config.questions, uiState, onBack)
            } else {
                QuizQuestionContent(
                    Modifier.padding(padding),
                    config,
                    config.questions,
                    uiState,
                    viewModel::selectAnswer,
                    viewModel::nextQuestion
                )
            }
        }
    )
}

/**
 * One answer option. Before reveal, its border and background react to presses. After reveal,
 * green marks the correct option, red marks a wrong pick, and the other options dim.
 */
@Composable
fun OptionCard(
    optionLabel: String,
    optionText: String,
    enabled: Boolean,
    isWrongSelection: Boolean,
    isCorrect: Boolean,
    revealed: Boolean,
    onClick: () -> Unit
) {
    // Passed to clickable with indication = null. Press feedback comes only from the animated
    // colors below, not from a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Priority order: pressed while hidden, then hidden, then correct, then wrong selection, then
    // the dimmed default. A correct option always shows green once revealed, whether or not it was
    // picked.
    val borderTarget = if (!revealed && isPressed) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    } else if (!revealed) {
        MaterialTheme.colorScheme.outlineVariant
    } else if (isCorrect) {
        Color(0xFF22C55E)
    } else if (isWrongSelection) {
        Color(0xFFEF4444)
    } else {
        MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
    }
    val borderColor by animateColorAsState(borderTarget, label = "borderColor")
    // The background stays transparent except when pressed before reveal or when revealed as
    // correct or wrongly picked.
    val backgroundTarget = if (!revealed && isPressed) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.06f)
    } else if (revealed && isCorrect) {
        Color(0xFFF0FDF4)
    } else if (revealed && isWrongSelection) {
        Color(0xFFFEF2F2)
    } else {
        Color.Transparent
    }
    val backgroundColor by animateColorAsState(backgroundTarget, label = "bgColor")
    // The clip uses the same 14.dp shape as the Surface, so the click area matches the drawn
    // rounded card.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                optionLabel,
                fontWeight = FontWeight.Bold,
                color = when {
                    // The label letter follows the reveal colors. Before reveal, and for options
                    // that are neither correct nor wrongly picked, it uses primary.
                    revealed && isCorrect -> Color(0xFF22C55E)
                    revealed && isWrongSelection -> Color(0xFFEF4444)
                    else -> MaterialTheme.colorScheme.primary
                }
            )
            Spacer(Modifier.width(12.dp))
            Text(optionText, lineHeight = 20.sp, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shows the question at state.currentIndex with progress, score, lettered options and, after an
 * answer, a next or finish button.
 */
@Composable
fun QuizQuestionContent(
    modifier: Modifier,
    config: QuizConfig,
    questions: List<QuizQuestion>,
    state: QuizUiState,
    onSelectAnswer: (Int) -> Unit,
    onNext: () -> Unit
) {
    // getOrNull gives null when currentIndex is outside the list, including when the list is
    // empty. In that case a centered message is shown and nothing else is composed.
    val question = questions.getOrNull(state.currentIndex)
    if (question == null) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(stringResource(2131427383))
        }
        return
    }
    // A non-null selectedAnswer means the current question is answered. That locks the options,
    // reveals the colors and shows the button.
    val answered = state.selectedAnswer != null
    val questionNumber = state.currentIndex + 1
    // Reaching this line means the list is non-empty, so questions.size is at least 1. For
    // example, index 2 of 5 gives questionNumber 3 and progress 0.6.
    val progress = questionNumber.toFloat() / questions.size
    val language = getLanguageCode()
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        val view = LocalView.current
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(2131427387, questionNumber, questions.size),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            val correctCount = state.correctCount(questions)
            Text(
                stringResource(2131427380, correctCount, questions.size),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(Modifier.height(6.dp))
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
            trackColor = MaterialTheme.colorScheme.surfaceVariant
        )
        Spacer(Modifier.height(20.dp))
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 2.dp
        ) {
            Column(Modifier.padding(20.dp)) {
                Text(
                    question.text(language),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(16.dp))
                // Labels count up from 'A' by index, so 0 is A and 2 is C. Options are enabled
                // only before answering and only while config.id is non-empty. The haptic click
                // fires before the index is forwarded.
                question.options(language).forEachIndexed { index, option ->
                    OptionCard(
                        optionLabel = ('A' + index).toString(),
                        optionText = option,
                        enabled = !answered && config.id.isNotEmpty(),
                        isWrongSelection = answered && state.selectedAnswer == index && index != question.correctIndex,
                        isCorrect = index == question.correctIndex,
                        revealed = answered,
                        onClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                            onSelectAnswer(index)
                        }
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
        // The button is shown only after an answer. It reads finish on the last question: index 3
        // of 4 gives 4 < 4, which is false.
        if (answered) {
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = onNext,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp)
            ) {
                Text(
                    stringResource(
                        if (state.currentIndex + 1 < questions.size) R.string.lessons_quiz_next else R.string.lessons_quiz_finish
                    ),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Final score screen. It shows correct/total, a progress bar of the ratio, the config's completion
 * message in the current language, and a button that calls onFinish.
 */
@Composable
fun QuizResultContent(
    modifier: Modifier,
    config: QuizConfig,
    questions: List<QuizQuestion>,
    state: QuizUiState,
    onFinish: () -> Unit
) {
    val correctCount = state.correctCount(questions)
    val total = questions.size
    // coerceAtLeast(1) keeps an empty quiz from dividing by zero: 0 questions gives 0/1 = 0. For
    // example, 7 of 10 gives 0.7.
    val ratio = correctCount.toFloat() / total.coerceAtLeast(1)
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("$correctCount / $total", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
                Spacer(Modifier.height(12.dp))
                LinearProgressIndicator(progress = { ratio }, modifier = Modifier.fillMaxWidth())
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            config.completionMessage(getLanguageCode()),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(24.dp))
        OutlinedButton(
            onClick = onFinish,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp)
        ) {
            Text(stringResource(R.string.lessons_quiz_done))
        }
    }
}

/**
 * A card that toggles its body on tap. onExpand runs each time the card opens, and not when it
 * closes.
 */
@Composable
fun AnimatedEntryCard(entry: ContentEntry, index: Int, onExpand: () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(16.dp)) {
            // The index is shown exactly as passed, without adding 1.
            Text("$index. ${entry.title}", fontWeight = FontWeight.SemiBold)
            if (expanded) {
                Spacer(Modifier.height(8.dp))
                Text(entry.body, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
    // Keyed on expanded, so the effect restarts on every toggle. Only the true value calls
    // onExpand, and the initial false does nothing.
    LaunchedEffect(expanded) {
        if (expanded) {
            onExpand()
        }
    }
}

/**
 * Maps a Compose weight and style to an android.graphics.Typeface style constant.
 */
fun resolveTypefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int {
    // W600 and heavier count as bold, so SemiBold maps to BOLD while Medium (W500) stays NORMAL.
    val isBold = fontWeight >= FontWeight.W600
    val isItalic = fontStyle == FontStyle.Italic
    if (isItalic && isBold) {
        return Typeface.BOLD_ITALIC
    }
    if (isBold) {
        return Typeface.BOLD
    }
    if (isItalic) {
        return Typeface.ITALIC
    }
    return Typeface.NORMAL
}

/**
 * Returns normally for any exception that is not an InvocationTargetException. For one that is, it
 * rethrows the target's cause.
 */
fun unwrapInvocationException(
    exception: Exception
) {
    // Non-invocation failures, such as a missing field or method, return here so the caller can
    // fall back to its default.
    if (exception !is InvocationTargetException) {
        return
    }
    val cause = exception.cause
    // A RuntimeException cause is rethrown unchanged. Any other cause, including checked
    // exceptions and Errors, is wrapped in a new RuntimeException.
    if (cause is RuntimeException) {
        throw cause
    } else {
        throw RuntimeException(cause)
    }
}

/**
 * Reports whether system tracing is enabled. It uses the public API on Android Q and later and a
 * reflective call on older versions.
 */
fun isTracingEnabled(): Boolean {
    // Trace.isEnabled() is public from API 29 (Q), so no reflection is needed there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return Trace.isEnabled()
    }
    return try {
        // The field is read before the method is cached, so a cached method always comes with a
        // set traceTagAppValue. A failed lookup leaves the method null and is retried on the next
        // call.
        if (isTagEnabledMethod == null) {
            traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // Calls the static isTagEnabled with the cached tag value. A null receiver is correct for
        // a static method.
        isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
    } catch (e: Exception) {
        // Reflection lookup failures return false. An exception thrown inside isTagEnabled is
        // rethrown by unwrapInvocationException instead.
        unwrapInvocationException(e)
        false
    }
}

/**
 * Converts an sp or em size to pixels relative to contextFontSize, which is in pixels. Unspecified
 * or other unit types return NaN.
 */
fun toFontPixels(
    textUnit: TextUnit,
    contextFontSize: Float,
    density: Density
): Float {
    val type = textUnit.type
    val factor: Float
    if (type == TextUnitType.Sp) {
        // At fontScale 1.05 or below, sp converts directly with toPx. Above that, the size is
        // scaled from the context size instead.
        if (!(density.fontScale > 1.05)) {
            return with(density) { textUnit.toPx() }
        }
        // The context pixel size is turned back into sp to get a ratio. For example, density 2 and
        // fontScale 1.5 turn 30 px into 10 sp, so 20.sp gives factor 2 and 60 px.
        val contextSize = with(density) { contextFontSize.toSp() }
        factor = textUnit.value / contextSize.value
    } else {
        // Em is a plain multiple of the context size, so 1.5.em with a 30 px context gives 45 px.
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        factor = textUnit.value
    }
    return factor * contextFontSize
}

/**
 * Adds a foreground color span over [start, end), converting the Compose color to an ARGB int.
 */
fun applyColorSpan(
    spannable: Spannable,
    color: Color,
    start: Int,
    end: Int
) {
    // Color.Unspecified adds no span, so the text keeps whatever color it inherits.
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
