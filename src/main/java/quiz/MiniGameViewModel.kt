package quiz

import achievements.AchievementManager
import ai.zalvevan.KiKompetenzApp
import android.content.SharedPreferences
import androidx.lifecycle.viewmodel.CreationExtras
import games.MiniGame
import quiz3.MiniGameViewModelFactory

/** The adaptive risk quiz as the mini-game screen (showAdaptiveQuiz) names it: its view model and its state. */
typealias MiniGameViewModel = quiz3.AdaptiveQuizViewModel

typealias QuizState = quiz3.AdaptiveQuizUiState

/** Built as MiniGameViewModelFactory's kind 0 builds it, with [dailyChallenge] handing out the daily bonus. */
fun MiniGameViewModel(preferences: SharedPreferences, app: KiKompetenzApp, game: MiniGame, dailyChallenge: AchievementManager): MiniGameViewModel =
    MiniGameViewModelFactory(0, game, app, dailyChallenge, preferences)(CreationExtras.Empty) as MiniGameViewModel
