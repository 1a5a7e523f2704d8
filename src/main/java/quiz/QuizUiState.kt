package quiz

import ai.zalvevan.KiKompetenzApp
import android.content.SharedPreferences
import androidx.lifecycle.viewmodel.CreationExtras
import app.locale.getLanguageCode
import gamification.GamificationStore
import quiz3.MiniGameViewModelFactory

// The question game (a mini game's questions, one after the other) as QuizScreen names it.

/** The state of a question game: [currentIndex] is the question on screen, answers the options chosen. */
typealias QuizUiState = quiz3.MiniGameUiState

typealias QuizPhase = quiz3.MiniGamePhase

typealias QuizConfig = model.Challenge

typealias QuizQuestion = model.Question

typealias QuizViewModel = quiz3.MiniGameViewModel

/** Built as MiniGameViewModelFactory's question-game kind builds it, [dailyChallenge] handing out the daily bonus. */
fun QuizViewModel(config: QuizConfig, app: KiKompetenzApp, dailyChallenge: GamificationStore, preferences: SharedPreferences): QuizViewModel =
    MiniGameViewModelFactory(1, config, app, dailyChallenge, preferences)(CreationExtras.Empty) as QuizViewModel

val QuizUiState.selectedAnswer: Int? get() = selectedOption

fun QuizViewModel.selectAnswer(index: Int) = selectOption(index)

fun QuizViewModel.nextQuestion() = next()

val QuizConfig.title: String get() = localizedTitle(getLanguageCode())

fun QuizConfig.completionMessage(language: String) = localizedDescription(language)

fun QuizQuestion.text(language: String) = if (language == "de") textDe else textEn

fun QuizQuestion.options(language: String) = if (language == "de") optionsDe else optionsEn
