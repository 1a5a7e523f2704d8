/*
 * Renders the quiz flow screens: a question with progress and a next button, an adaptive quiz
 * hosted in a Scaffold with its own view model, a result summary with weak-domain hints, and an
 * animated selectable answer card. Each quiz composable reads a QuizState and reports user actions
 * only through the lambdas it is given. Below the UI sit standalone helpers: packing two floats
 * into a Long, list index and range checks, a bounded background thread pool, cascading
 * WorkManager cancellation, an inclusive rectangle hit test, a lazily cached check-circle icon, a
 * lesson quiz pass rule and a Unicode punctuation test.
 */
package app.ui.screens

import achievements.AchievementManager
import accessibility.AudienceMode
import accessibility.LocalAudienceMode
import accessibility.UiDimens
import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import competency.CompetencyDomains
import competency.CompetencyTracker
import competency.Recommendation
import competency.RecommendationType
import games.MiniGame
import games.MiniGameCatalog
import games.MiniGameType
import gameoftheday.GameOfTheDayViewModel
import grid.HomeGridCells
import app.competency.ui.HomeUiState
import app.competency.ui.HomeViewModel
import app.team.AdaptiveQuizBody
import home.Quad
import i18n.currentLanguage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import app.lessons.blocks.Lesson
import app.lessons.blocks.ContentBlock
import mascot.MascotMood
import mascot.MascotStage
import mascot.MascotState
import placeholder.ShimmerPlaceholder
import quiz.MiniGameViewModel
import quiz.QuizState
import quiz3.StatementCard
import quiz3.showWeaknessPoints
import work.BackgroundThreadFactory
import android.content.Context

@JvmField
public var cachedIcon: ImageVector? = null

/**
 * Starts null and is filled by the first call to checkCircleIcon, which then returns this instance
 * on every later call.
 */
@JvmField
public var checkCircleCache: ImageVector? = null

@JvmField
public var cachedExtraIcon: ImageVector? = null

@Composable
public fun showQuizQuestion(
   modifier: Modifier,
   state: QuizState,
   language: String,
   onAnswer: (Boolean) -> Unit,
   onNext: () -> Unit
) {
   // getOrNull yields null when currentIndex is outside the rounds list, including an empty list,
   // so the fallback message is shown instead of throwing.
   val round = state.rounds.getOrNull(state.currentIndex)
   if (round == null) {
      Box(
         modifier = modifier.fillMaxSize(),
         contentAlignment = Alignment.Center
      ) {
         Text(text = stringResource(R.string.no_questions_available))
      }
      return
   }

   // An answer counts as given once selectedAnswer is non-null, and that same flag switches on the
   // explanation inside StatementCard and the next button below.
   val hasExplanation = state.selectedAnswer != null
   val index = state.currentIndex + 1
   val total = state.rounds.size
   // The one-based position is divided by the round count, and a count of 0 is replaced by 1 to
   // avoid dividing by zero; for example currentIndex 2 of 5 rounds gives 3/5 = 0.6.
   val progress = index.toFloat() / (if (total < 1) 1 else total)
   val view: View = LocalView.current
   Column(
      modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 16.dp)
   ) {
      // Fortschritt
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.CenterVertically
      ) {
         Text(
            text = stringResource(R.string.progress_question_counter, index, state.rounds.size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
         )
         // The answers list holds one Boolean per answered round, so counting the true entries
         // gives the number answered correctly.
         val correct = state.answers.count { it }
         Text(
            text = stringResource(R.string.progress_correct_answers, correct, state.rounds.size),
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
         modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(20.dp),
         color = MaterialTheme.colorScheme.surface,
         tonalElevation = 2.dp
      ) {
         StatementCard(round, language, hasExplanation, state, view, onAnswer)
      }

      // The next button appears only after an answer (which shows the explanation), and it calls onNext.
      if (hasExplanation) {
         Spacer(Modifier.height(20.dp))
         Button(
            onClick = onNext,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp)
         ) {
            NextButtonContent(state)
         }
      }
   }
}

@Composable
public fun showAdaptiveQuiz(game: MiniGame, onBack: () -> Unit) {
   val context = LocalContext.current
   val app = KiKompetenzApp.get(context)
   // The home screen opens the same preferences file name, so the two must stay in step.
   val gamificationPrefs = remember { app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE) }
   val achievementManager = remember { AchievementManager(gamificationPrefs) }
   // Keying on game.id gives each game its own view model instance, so switching games does not
   // reuse another game's quiz state.
   val viewModel: MiniGameViewModel = viewModel(
      key = game.id,
      factory = viewModelFactory {
         // The factory passes in the remembered preferences and achievement manager, so the view
         // model shares them with this composable instead of opening its own.
         initializer { MiniGameViewModel(gamificationPrefs, app, game, achievementManager) }
      }
   )
   val uiState = viewModel.uiState.collectAsState()
   val language = currentLanguage()

   Scaffold(
      topBar = { MiniGameTopBar(game, language, onBack) },
      content = { padding -> AdaptiveQuizBody(padding, language, viewModel, game, uiState) }
   )
}

@Composable
public fun showQuizResult(
   modifier: Modifier,
   game: MiniGame,
   state: QuizState,
   language: String,
   onRestart: () -> Unit
) {
   val correct = state.answers.count { it }
   val total = state.rounds.size
   // The bar shows the share of correct answers rather than position; 3 correct of 4 rounds gives
   // 0.75, and an empty round list divides by 1 and gives 0.
   val progress = correct.toFloat() / (if (total < 1) 1 else total)

   Column(
      modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 24.dp),
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      Surface(
         modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(24.dp),
         color = MaterialTheme.colorScheme.primaryContainer
      ) {
         ResultSummary(game, correct, total, progress, state)
      }
      Spacer(Modifier.height(16.dp))
      Text(
         text = game.localizedTitle(language),
         color = MaterialTheme.colorScheme.onSurfaceVariant,
         style = MaterialTheme.typography.bodyMedium
      )

      // Lern-Hinweis
      if (state.weakDomains.isNotEmpty()) {
         Spacer(Modifier.height(16.dp))
         Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
         ) {
            showWeaknessPoints(state)
         }
      }

      Spacer(Modifier.height(24.dp))
      OutlinedButton(
         onClick = onRestart,
         modifier = Modifier.fillMaxWidth().height(52.dp),
         shape = RoundedCornerShape(14.dp)
      ) {
         RetryButtonContent()
      }
   }
}

@Composable
public fun showSelectableCard(
   modifier: Modifier,
   text: String,
   isCorrect: Boolean,
   isEnabled: Boolean,
   isSelected: Boolean,
   clickable: Boolean,
   color: Color,
   onClick: () -> Unit
) {
   val interactionSource = remember { MutableInteractionSource() }
   val isPressed by interactionSource.collectIsPressedAsState()
   // Conditions are checked in order: a disabled, pressed card gets alpha 0.5, a disabled card
   // alpha 0.3, a correct or selected card the full color, and any other card alpha 0.2.
   val borderColor by animateColorAsState(
      targetValue = if (!isEnabled && isPressed) color.copy(alpha = 0.5f) else if (!isEnabled) color.copy(alpha = 0.3f) else if (isCorrect || isSelected) color else color.copy(alpha = 0.2f),
      label = "classifyBorder"
   )
   // Only enabled cards that are correct (0.12) or selected (0.08) are tinted, along with disabled
   // cards while pressed (0.08); all other cards stay transparent.
   val backgroundColor by animateColorAsState(
      targetValue = if (!isEnabled && isPressed) color.copy(alpha = 0.08f) else if (isEnabled && isCorrect) color.copy(alpha = 0.12f) else if (isEnabled && isSelected) color.copy(alpha = 0.08f) else Color.Transparent,
      label = "classifyBg"
   )

   Surface(
      modifier = modifier
         .height(56.dp)
         .clip(RoundedCornerShape(14.dp))
         .clickable(interactionSource = interactionSource, indication = null, enabled = clickable, onClick = onClick),
      shape = RoundedCornerShape(14.dp),
      color = backgroundColor,
      border = BorderStroke(1.5.dp, borderColor)
   ) {
      ClassifyOptionContent(isEnabled, isCorrect, color, isSelected, text)
   }
}

// Zwei Floats in einen Long packen: f1 in den oberen, f2 in den unteren 32 Bit
public fun packFloatPair(f1: Float, f2: Float): Long {
   val high = java.lang.Float.floatToRawIntBits(f1).toLong().shl(32)
   // toLong sign-extends, so a negative bit pattern such as -1.0f (0xBF800000) would become
   // 0xFFFFFFFFBF800000 and overwrite the high half; masking with 0xFFFFFFFF keeps just the low 32
   // bits.
   val low = java.lang.Float.floatToRawIntBits(f2).toLong().and(4294967295L)
   return high or low
}

/**
 * Valid indices run from 0 to size - 1, so every index fails on an empty list.
 */
public fun checkIndex(index: Int, list: List<*>) {
   val size = list.size
   if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
   }
}

/**
 * The range is half-open: toIndex may equal size and fromIndex may equal toIndex for an empty
 * range.
 */
public fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
   val size = list.size
   when {
      // The order check runs first, so a reversed pair such as (-1, -2) raises
      // IllegalArgumentException and not IndexOutOfBoundsException.
      fromIndex > toIndex -> throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
      fromIndex < 0 -> throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
      toIndex > size -> throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
   }
}

public fun createBackgroundExecutor(isNetwork: Boolean): ExecutorService {
   val threadFactory = BackgroundThreadFactory(isNetwork)
   // One core is left free, and the result is clamped to between 2 and 4 threads: 8 cores give 7
   // and then 4, while 2 cores give 1 and then 2.
   val cores = Runtime.getRuntime().availableProcessors() - 1
   val poolSize = Math.max(2, Math.min(cores, 4))
   return Executors.newFixedThreadPool(poolSize, threadFactory)
}

public fun cancelWorkRecursively(workManagerImpl: WorkManagerImpl, id: String) {
   val db = workManagerImpl.workDatabase
   val workSpecDao = db.workSpecDao()
   val dependencyDao = db.dependencyDao()
   // The list serves as a stack through removeLast, so dependents are walked depth-first starting
   // from the given id.
   val queue = mutableListOf(id)

   // Abhängige Arbeiten ebenfalls abbrechen
   while (queue.isNotEmpty()) {
      val currentId = queue.removeLast()
      val state = workSpecDao.getState(currentId)
      // Work that already succeeded or failed keeps its final state, but its dependents are still
      // queued and cancelled.
      if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
         workSpecDao.setCancelledState(currentId)
      }
      queue.addAll(dependencyDao.getDependentWorkIds(currentId))
   }

   // The database changes come first; after that, only the starting id is stopped in the processor
   // and cancelled in each scheduler.
   workManagerImpl.processor.stopAndCancelWork(id, WorkInfo.STOP_REASON_CANCELLED_BY_APP)

   for (scheduler in workManagerImpl.schedulers) {
      scheduler.cancel(id)
   }
}

public fun Rect.isPointInBounds(x: Float, y: Float): Boolean {
   // All four edges are inclusive, so a point lying exactly on the border counts as inside.
   return x <= right && left <= x && y <= bottom && top <= y
}

public fun checkCircleIcon(): ImageVector {
   val cached = checkCircleCache
   if (cached != null) {
      return cached
   }
   // The first subpath draws a circle of radius 10 around (12, 12) from four curve segments; the
   // second traces the check mark and closes it.
   val icon = materialIcon(name = "Filled.CheckCircle") {
      materialPath {
         moveTo(12.0f, 2.0f)
         curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
         reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
         reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
         reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
         close()
         moveTo(10.0f, 17.0f)
         lineToRelative(-5.0f, -5.0f)
         lineToRelative(1.41f, -1.41f)
         lineTo(10.0f, 14.17f)
         lineToRelative(7.59f, -7.59f)
         lineTo(19.0f, 8.0f)
         lineToRelative(-9.0f, 9.0f)
         close()
      }
   }
   checkCircleCache = icon
   return icon
}

// Jeder Abschnitt mit Quiz braucht mindestens 60 Punkte
public fun hasPassedAllQuizzes(lesson: Lesson, scores: Map<Int, Int>): Boolean {
   // A section with no quiz block passes automatically, and a lesson with no sections returns
   // true.
   return lesson.sections.indices.all { index ->
      val blocks = lesson.sections[index].blocks
      // A missing score counts as 0 and fails; for sections [text, quiz] with scores {1: 59}, the
      // result is false.
      !blocks.any { it is ContentBlock.Quiz } || scores.getOrDefault(index, 0) >= 60
   }
}

public fun isPunctuation(codePoint: Int): Boolean {
   // Character.getType returns an Int for a code point while the category constants are Byte,
   // hence the toInt conversions.
   val type = Character.getType(codePoint)
   // Exactly these seven Unicode punctuation categories count; symbols such as '+' or '$' are in
   // other categories and return false.
   return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
      type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
      type == Character.START_PUNCTUATION.toInt()
}
