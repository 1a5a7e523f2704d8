package quiz3

/** The adaptive quiz shows a round while PLAYING and the result screen in RESULT. */
enum class AdaptiveQuizPhase { PLAYING, RESULT }

/** The adaptive quiz's state and phase under the names its result hook uses. */
typealias QuizUiState = AdaptiveQuizUiState

typealias QuizPhase = AdaptiveQuizPhase

/** The quiz state as the result parts read it: [score] is the KI index, [previousScore] the one before. */
typealias RewardState = AdaptiveQuizUiState

val AdaptiveQuizUiState.score: Int get() = kiki

val AdaptiveQuizUiState.previousScore: Int? get() = previousKiki
