/*
 * Builds the scrolling home dashboard from a HomeViewModel's state plus a few separate sources:
 * connectivity, the welcome flag in AuthRepository, a GameOfTheDayViewModel that refreshes on each
 * resume, and competency snapshots read through a CompetencyTracker. While the home state is still
 * loading with no lesson progress, only shimmer placeholders appear. Otherwise the column stacks,
 * in order, an offline banner, the gamification card, the continue-lesson card, the game of the
 * day, the competency card with a recommendation derived here, a fixed quick-action grid, the
 * mascot, the audience tiles, a login or premium chip and an about link. Navigation happens only
 * through the callbacks passed in, and the smaller composables below render single cards from
 * values handed to them.
 */
package app.ui.screens

import accessibility.AudienceMode
import accessibility.LocalAudienceMode
import accessibility.UiDimens
import ai.zalvevan.AuthRepository
import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.competency.ui.CompetencyCard
import app.competency.ui.HomeUiState
import app.competency.ui.HomeViewModel
import app.competency.ui.LastLessonUi
import app.reaction.Intensity
import app.reaction.ReactionBody
import competency.CompetencyDomains
import competency.CompetencyTracker
import competency.Recommendation
import competency.RecommendationType
import games.MiniGame
import games.MiniGameCatalog
import games.MiniGameType
import gameoftheday.GameOfTheDayViewModel
import grid.HomeGridCells
import home.Quad
import i18n.currentLanguage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mascot.MascotMood
import mascot.MascotStage
import mascot.MascotState
import placeholder.ShimmerPlaceholder
import android.content.Context
import android.text.format.DateUtils

// The home dashboard (moved out of HomeScreensKt.kt) and the parts it shows.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun showHomeScreen(
   onOpenQuiz: () -> Unit,
   onOpenLessons: () -> Unit,
   onOpenLesson: (String) -> Unit,
   onOpenPremium: () -> Unit,
   onOpenTeam: () -> Unit,
   onLogin: () -> Unit,
   onOpenMiniGames: () -> Unit,
   onOpenGamification: () -> Unit,
   onOpenSrs: () -> Unit,
   onOpenForKids: () -> Unit,
   onOpenForSeniors: () -> Unit,
   onOpenAbout: () -> Unit,
   onOpenMiniGame: (String) -> Unit
) {
   val context = LocalContext.current
   val application = KiKompetenzApp.get(context)
   // viewModelFactory with an initializer lets HomeViewModel take the application object. The
   // instance is scoped to the current ViewModelStoreOwner, so it is created once and reused on
   // recomposition.
   val viewModel: HomeViewModel = viewModel(
      factory = viewModelFactory {
         initializer { HomeViewModel(application) }
      }
   )
   // state stays a State rather than a delegated value. Every readHomeState(state) call below
   // reads its current value, which subscribes this composable so it redraws whenever the view
   // model emits.
   val state = viewModel.state.collectAsState()

   // Noch keine Daten: Platzhalter anzeigen
   if (readHomeState(state).loading && readHomeState(state).lessonProgress <= 0) {
      // The placeholder shows only while loading with no completed lessons known; once
      // lessonProgress is positive, the dashboard renders even if loading is still true. The early
      // return also means none of the flows or view models further down are collected or created
      // until then.
      Column(modifier = Modifier.fillMaxSize().padding(top = 48.dp)) {
         ShimmerPlaceholder(null)
         ShimmerPlaceholder(null)
         ShimmerPlaceholder(null)
         ShimmerPlaceholder(null)
      }
      return
   }

   // Starting as online keeps the offline banner from flashing before the observer's first value
   // arrives.
   val isOnline by application.connectivityObserver.isOnline.collectAsState(initial = true)
   val authRepository = KiKompetenzApp.get(LocalContext.current).authRepository
   // The initial value true keeps the welcome dialog closed until the stored flag actually reports
   // that the welcome was not seen.
   val welcomeSeen by authRepository.welcomeSeen.collectAsState(initial = true)
   // Because it is keyed on welcomeSeen, the local flag resets whenever the stored value changes.
   // The dialog hides through this flag at once instead of waiting for markWelcomeSeen to finish.
   val showWelcomeDialog = remember(welcomeSeen) { mutableStateOf(!welcomeSeen) }
   val scope = rememberCoroutineScope()
   if (showWelcomeDialog.value) {
      // Dismissing and confirming take the same two steps: close locally, then persist the flag in
      // a coroutine whose scope is cancelled when this screen leaves composition.
      AlertDialog(
         onDismissRequest = {
            showWelcomeDialog.value = false
            scope.launch { authRepository.markWelcomeSeen() }
         },
         confirmButton = { WelcomeConfirmButton(scope, authRepository, showWelcomeDialog) },
         title = { WelcomeDialogTitle() },
         text = { WelcomeDialogText() }
      )
   }

   Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      if (!isOnline) {
         Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(UiDimens.cardCorner),
            colors = CardDefaults.cardColors(
               containerColor = MaterialTheme.colorScheme.errorContainer,
               contentColor = MaterialTheme.colorScheme.onErrorContainer
            )
         ) {
            OfflineBannerContent()
         }
         Spacer(Modifier.height(12.dp))
      }

      // GamificationSummary receives the whole state snapshot read at this recomposition, and the
      // card opens the gamification screen.
      Card(
         onClick = onOpenGamification,
         modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(UiDimens.cardCorner)
      ) {
         GamificationSummary(readHomeState(state), viewModel)
      }
      Spacer(Modifier.height(16.dp))

      val continueLesson = readHomeState(state).lastLesson
      // When there is a last lesson, the card opens it by slug. When there is none, it opens the
      // lesson list, and the content shows the all-lessons text instead of a title.
      Card(
         onClick = { if (continueLesson != null) onOpenLesson(continueLesson.slug) else onOpenLessons() },
         modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(UiDimens.tileCorner),
         colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
      ) {
         ContinueLessonContent(readHomeState(state), continueLesson)
      }
      Spacer(Modifier.height(16.dp))

      val gameOfTheDayViewModel: GameOfTheDayViewModel = viewModel(
         factory = viewModelFactory {
            initializer { GameOfTheDayViewModel(application) }
         }
      )
      val gameOfTheDay = gameOfTheDayViewModel.state.collectAsState()
      val lifecycleOwner = LocalLifecycleOwner.current
      // A lifecycle observer refreshes the game of the day on every ON_RESUME, for example when
      // the user comes back after playing it. The effect registers again if the lifecycle owner
      // changes and removes the observer when it leaves composition.
      DisposableEffect(lifecycleOwner) {
         val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) gameOfTheDayViewModel.refresh()
         }
         lifecycleOwner.lifecycle.addObserver(observer)
         onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      // The card renders nothing while game is null. onStart reads the state at click time, so it
      // opens whichever game is current then.
      showGameOfTheDayCard(
         game = gameOfTheDay.value.game,
         isCompleted = gameOfTheDay.value.isCompleted,
         streakDays = gameOfTheDay.value.streakDays,
         bestScore = gameOfTheDay.value.bestScore,
         onStart = { gameOfTheDay.value.game?.let { onOpenMiniGame(it.id) } }
      )
      Spacer(Modifier.height(16.dp))

      // remember without keys builds the tracker and its flow once for this place in the
      // composition, so recompositions keep collecting the same flow.
      val snapshotsFlow = remember {
         val sharedPreferences = application.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE)
         val snapshotDao = application.database.competencySnapshotDao()
         CompetencyTracker(sharedPreferences, snapshotDao, application.contentRepository).observeRecentSnapshots()
      }
      // Until the first emission the list is empty, which makes recommendation null below.
      val snapshots by snapshotsFlow.collectAsState(initial = emptyList())
      // This is recomputed only when the snapshot list changes. The current time is read at that
      // moment too, so later recompositions alone do not update the day count.
      val recommendation = remember(snapshots) {
         // Only the snapshot with the greatest weekKey is used.
         val latest = snapshots.maxByOrNull { it.weekKey }
         if (latest == null) {
            null
         } else {
            val domains = CompetencyDomains.all
            val perDomain = parseDomainScores(domains.size, latest.perDomainJson)
            // Each domain in CompetencyDomains.all is paired with the score at its index, and a
            // missing index scores 0. With scores 72, 45 and 80, the weakest entry is the domain
            // with 45.
            val scores = domains.indices.associate { index -> CompetencyDomains.all[index] to (perDomain.getOrNull(index) ?: 0) }
            val now = System.currentTimeMillis()
            val createdAt = latest.createdAt
            val weakest = scores.entries.minByOrNull { it.value }
            // Schwächster Bereich unter 60 wird geübt, sonst nach 7 Tagen Auffrischung
            if (weakest != null && weakest.value < 60) {
               // Continuing that example, 45 is below 60, so the result is a PRACTICE
               // recommendation for that domain carrying 45.
               Recommendation(RecommendationType.PRACTICE, weakest.key, weakest.value)
            } else {
               // The integer division by a day rounds down, so 6.9 days counts
               // as 6 and gives no DECAY yet. With no domains, weakest is null and scores is
               // empty, so the result is null.
               val days = ((now - createdAt) / DateUtils.DAY_IN_MILLIS).toInt()
               // When every domain scores 60 or more and the snapshot was created 9 days ago, days
               // is 9 and the result is DECAY. With 5 days the result is null.
               if (scores.isNotEmpty() && days >= 7L) {
                  Recommendation(RecommendationType.DECAY, daysSinceSnapshot = days)
               } else {
                  null
               }
            }
         }
      }
      val domain = recommendation?.domain
      // A game is picked only for a recommendation that names a domain; otherwise
      // recommendedGameId is null.
      val recommendedGameId = if (recommendation != null && domain != null) {
         val adaptiveGames = MiniGameCatalog.all().filter { it.type == MiniGameType.ADAPTIVE_QUIZ }
         // The first adaptive quiz listing the domain wins. Failing that, the first adaptive quiz
         // with no domain list is used. If neither exists, the id stays null.
         val game = adaptiveGames.firstOrNull { it.domains != null && it.domains.contains(domain) }
            ?: adaptiveGames.firstOrNull { it.domains == null }
         game?.id
      } else {
         null
      }
      CompetencyCard(snapshots, recommendation, recommendedGameId, onOpenMiniGame, 0L, Long.MAX_VALUE)
      Spacer(Modifier.height(16.dp))

      // The grid sits inside a vertically scrolling Column, where lazy layouts need a bounded
      // height. It therefore gets a fixed 280 dp with its own scrolling turned off, and the outer
      // Column does all the scrolling.
      LazyVerticalGrid(
         columns = HomeGridCells(),
         modifier = Modifier.fillMaxWidth().height(280.dp),
         verticalArrangement = Arrangement.spacedBy(10.dp),
         horizontalArrangement = Arrangement.spacedBy(10.dp),
         userScrollEnabled = false
      ) {
         // Five tiles appear in the list's order, and HomeGridCells decides how many columns they
         // fill.
         quickActionItems(onOpenQuiz, onOpenMiniGames, onOpenLessons, onOpenSrs, onOpenTeam)
      }
      Spacer(Modifier.height(16.dp))

      val level = readHomeState(state).level
      val xp = readHomeState(state).xp
      val streakDays = readHomeState(state).streak
      val completedLessons = readHomeState(state).lessonProgress
      val badges = readHomeState(state).badges
      val lastActiveDate = readHomeState(state).lastCheckInDay
      // Int.MAX_VALUE stands for no known activity. It stays when no check-in day is stored, so
      // such a user counts as long inactive.
      var daysInactive = Int.MAX_VALUE
      if (lastActiveDate != null) {
         try {
            val date = LocalDate.parse(lastActiveDate, DateTimeFormatter.ISO_LOCAL_DATE)
            val days = ChronoUnit.DAYS.between(date, LocalDate.now()).toInt()
            // A check-in day later than today gives a negative difference, which is clamped to 0.
            daysInactive = if (days < 0) 0 else days
         } catch (e: Exception) {
            // ungültiges Datum: gilt als lange inaktiv
         }
      }
      val practicedToday = readHomeState(state).checkedInToday
      // Stufe des Maskottchens nach Level, Stimmung nach Tagen ohne Aktivität
      val stage = if (level in 1..2) MascotStage.NEONATE
         else if (level in 3..5) MascotStage.LEARNER
         else if (level in 6..9) MascotStage.THINKER
         else MascotStage.EXPERT
      // Level 4 gives LEARNER and level 10 gives EXPERT above. The mood needs both conditions: a
      // last check-in three days ago with no check-in today gives SLEEPY, while checking in today
      // keeps IDLE however long the gap was.
      val mood = if (daysInactive >= 2 && !practicedToday) MascotMood.SLEEPY else MascotMood.IDLE
      val mascotState = MascotState(stage, mood, xp, streakDays, completedLessons, level, badges, practicedToday)
      // The card below replaces all child semantics with this one level description, so the
      // mascot's texts are read as a single label.
      val mascotDescription = stringResource(R.string.mascot_level_description, readHomeState(state).level)
      // This is local UI state that resets when the screen leaves composition; the view model does
      // not store it.
      var showMascotSheet by remember { mutableStateOf(false) }
      Card(
         onClick = { showMascotSheet = true },
         modifier = Modifier.fillMaxWidth().height(180.dp).clearAndSetSemantics { contentDescription = mascotDescription },
         shape = RoundedCornerShape(20.dp)
      ) {
         MascotView(mascotState)
      }
      Spacer(Modifier.height(16.dp))
      if (showMascotSheet) {
         ModalBottomSheet(onDismissRequest = { showMascotSheet = false }) {
            MascotSheetContent()
         }
      }

      val audienceMode = LocalAudienceMode.current
      val tileHeight = if (audienceMode == AudienceMode.SENIORS) 56.dp else 48.dp
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.spacedBy(10.dp)
      ) {
         // Tiles are chosen by the mode's ordinal: 0 shows both tiles, 1 only the kids tile, 2
         // only the seniors tile, and any other ordinal throws while composing. Reordering
         // AudienceMode's constants changes this mapping.
         val entries = when (audienceMode.ordinal) {
            0 -> listOf("forkids", "forseniors")
            1 -> listOf("forkids")
            2 -> listOf("forseniors")
            else -> throw NoWhenBranchMatchedException()
         }
         for (entry in entries) {
            // Each entry is destructured from a Quad into its emoji, title and subtitle resources
            // and callback. Any entry other than forkids takes the seniors values.
            val (emoji, titleRes, subtitleRes, onClick) = if (entry == "forkids") {
               Quad("\uD83D\uDC76", R.string.home_for_kids_title, R.string.home_for_kids_subtitle, onOpenForKids)
            } else {
               Quad("\uD83D\uDC74", R.string.home_for_seniors_title, R.string.home_for_seniors_subtitle, onOpenForSeniors)
            }
            // weight(1f) splits the row evenly, so a single tile takes the full width, and
            // tileHeight sets its minimum height.
            Card(
               onClick = onClick,
               modifier = Modifier.weight(1f).heightIn(min = tileHeight),
               shape = RoundedCornerShape(UiDimens.cardCorner)
            ) {
               AudienceButtonContent(emoji, titleRes, subtitleRes)
            }
         }
      }
      Spacer(Modifier.height(12.dp))

      // Logged in without premium shows the premium chip, logged out shows the login chip, and
      // logged in with premium shows neither.
      if (readHomeState(state).loggedIn && !readHomeState(state).premium) {
         val premiumLabel = stringResource(R.string.home_premium_chip)
         // clearAndSetSemantics makes this chip announce only its label, instead of the label from
         // both the star icon and the text.
         AssistChip(
            onClick = onOpenPremium,
            label = { Text(premiumLabel) },
            modifier = Modifier.clearAndSetSemantics { contentDescription = premiumLabel },
            leadingIcon = { ChipIcon(premiumLabel) }
         )
      } else if (!readHomeState(state).loggedIn) {
         val loginLabel = stringResource(R.string.home_login_chip)
         AssistChip(
            onClick = onLogin,
            label = { Text(loginLabel) },
            leadingIcon = { ChipIcon(loginLabel) }
         )
      }
      Spacer(Modifier.height(16.dp))

      Text(
         text = stringResource(R.string.home_more_section),
         modifier = Modifier.padding(horizontal = 4.dp),
         color = MaterialTheme.colorScheme.onSurfaceVariant,
         style = MaterialTheme.typography.bodySmall
      )
      Spacer(Modifier.height(8.dp))
      val footerLabel = stringResource(R.string.home_footer_link)
      // The button's semantics are replaced by the footer label, the same text FooterLinkContent
      // shows.
      TextButton(
         onClick = onOpenAbout,
         modifier = Modifier.clearAndSetSemantics { contentDescription = footerLabel }
      ) {
         FooterLinkContent()
      }
   }
}

/**
 * Reading value inside a composable subscribes that composable to the state, so it recomposes on
 * every new HomeUiState.
 */
public fun readHomeState(state: State<HomeUiState>): HomeUiState = state.value

/**
 * Shows the game of the day with its streak and best score, or nothing when there is no game. The
 * modifier passed in comes before fillMaxWidth.
 */
@Composable
public fun showGameOfTheDayCard(
   game: MiniGame?,
   isCompleted: Boolean,
   streakDays: Int,
   bestScore: Int,
   onStart: () -> Unit,
   modifier: Modifier = Modifier
) {
   if (game == null) return
   Card(
      modifier = modifier.fillMaxWidth(),
      shape = RoundedCornerShape(16.dp),
      colors = CardDefaults.cardColors(
         containerColor = MaterialTheme.colorScheme.primaryContainer,
         contentColor = MaterialTheme.colorScheme.onPrimaryContainer
      )
   ) {
      GameOfTheDayContent(game, streakDays, bestScore, isCompleted, onStart)
   }
}


/**
 * Confirm action of the welcome dialog. It hides the dialog through the shared flag first, then
 * marks the welcome as seen in the given scope, the same steps as dismissing.
 */
@Composable
fun WelcomeConfirmButton(scope: CoroutineScope, authRepository: AuthRepository, showWelcomeDialog: MutableState<Boolean>) {
   TextButton(onClick = {
      showWelcomeDialog.value = false
      scope.launch { authRepository.markWelcomeSeen() }
   }) { Text(stringResource(R.string.home_welcome_confirm)) }
}

@Composable
fun WelcomeDialogTitle() {
   Text(stringResource(R.string.home_welcome_title))
}

@Composable
fun WelcomeDialogText() {
   Text(stringResource(R.string.home_welcome_text))
}

@Composable
fun OfflineBannerContent() {
   Text(stringResource(R.string.home_offline), Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
}

/** Level, XP towards the next level, streak and team. */
@Composable
fun GamificationSummary(state: HomeUiState, viewModel: HomeViewModel) {
   Column(Modifier.padding(16.dp)) {
      Text(stringResource(R.string.home_level, state.level, state.xp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      Spacer(Modifier.height(8.dp))
      // Progress is the share of the current level's XP already earned; for example, 30 of 120
      // needed gives 0.25.
      LinearProgressIndicator(progress = { state.xpIntoLevel.toFloat() / state.xpNeeded }, modifier = Modifier.fillMaxWidth())
      Spacer(Modifier.height(8.dp))
      Text(stringResource(R.string.home_streak, state.streak))
      // The team line appears only when the state holds a team.
      val team = state.myTeam?.team
      if (team != null) Text(stringResource(R.string.home_team, team.name))
   }
}

@Composable
fun ContinueLessonContent(state: HomeUiState, continueLesson: LastLessonUi?) {
   Column(Modifier.padding(16.dp)) {
      Text(stringResource(R.string.home_continue_title), fontWeight = FontWeight.Bold)
      // The index is shown one-based, so a last lesson at index 2 titled Prompts reads "3.
      // Prompts". With no last lesson, the all-lessons text appears instead.
      Text(continueLesson?.let { "${it.index + 1}. ${it.title}" } ?: stringResource(R.string.home_all_lessons))
      Text(stringResource(R.string.home_lessons_done, state.lessonProgress, state.totalLessons), style = MaterialTheme.typography.bodySmall)
   }
}

/**
 * Content of the game of the day card: the title in the current language, the streak and best
 * score, and a button that shows a check mark once completed but still calls onStart.
 */
@Composable
fun GameOfTheDayContent(game: MiniGame, streakDays: Int, bestScore: Int, isCompleted: Boolean, onStart: () -> Unit) {
   Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      Column(Modifier.weight(1f)) {
         Text(stringResource(R.string.home_gotd_title), style = MaterialTheme.typography.labelMedium)
         Text("${game.emoji} ${game.localizedTitle(currentLanguage())}", fontWeight = FontWeight.Bold)
         Text(stringResource(R.string.home_gotd_stats, streakDays, bestScore), style = MaterialTheme.typography.bodySmall)
      }
      Button(onClick = onStart) { Text(if (isCompleted) "✓" else stringResource(R.string.home_gotd_play)) }
   }
}

/** The quick actions: the KI-Score quiz, the mini games, the lessons, the review and the team. */
fun LazyGridScope.quickActionItems(onOpenQuiz: () -> Unit, onOpenMiniGames: () -> Unit, onOpenLessons: () -> Unit, onOpenSrs: () -> Unit, onOpenTeam: () -> Unit) {
   // Each item's index picks both the label and the click action from the same pair, so an
   // action's text and target cannot drift apart.
   val actions = listOf(
      R.string.home_action_quiz to onOpenQuiz, R.string.home_action_games to onOpenMiniGames,
      R.string.home_action_lessons to onOpenLessons, R.string.home_action_srs to onOpenSrs, R.string.home_action_team to onOpenTeam,
   )
   items(actions.size) { index ->
      Card(onClick = actions[index].second, modifier = Modifier.fillMaxWidth().height(80.dp), shape = RoundedCornerShape(UiDimens.tileCorner)) {
         Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(actions[index].first), fontWeight = FontWeight.SemiBold)
         }
      }
   }
}

/** The mascot: a bigger face with each stage, asleep after two days without practice. */
@Composable
fun MascotView(state: MascotState) {
   Row(Modifier.fillMaxSize().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
      // The stage's ordinal indexes Intensity.values(), so Intensity needs an entry at every
      // MascotStage position, or this throws ArrayIndexOutOfBoundsException.
      ReactionBody(Intensity.values()[state.stage.ordinal], Modifier.weight(1f).fillMaxSize())
      Spacer(Modifier.width(12.dp))
      Column(Modifier.weight(1f)) {
         Text(if (state.mood == MascotMood.SLEEPY) "💤" else "👋", style = MaterialTheme.typography.headlineSmall)
         Text(stringResource(R.string.mascot_level_description, state.level), fontWeight = FontWeight.Bold)
         Text(stringResource(R.string.mascot_stats, state.completedLessons, state.badges), style = MaterialTheme.typography.bodySmall)
      }
   }
}

@Composable
fun MascotSheetContent() {
   Column(Modifier.padding(24.dp)) {
      Text(stringResource(R.string.mascot_sheet_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      Spacer(Modifier.height(8.dp))
      Text(stringResource(R.string.mascot_sheet_text))
   }
}

@Composable
fun ChipIcon(label: String) {
   // The chip's label doubles as the icon's content description.
   Icon(Icons.Filled.Star, contentDescription = label)
}

@Composable
fun FooterLinkContent() {
   Text(stringResource(R.string.home_footer_link))
}
