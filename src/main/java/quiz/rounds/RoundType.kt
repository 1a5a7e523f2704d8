package quiz.rounds

/** The kind of a mini game: the adaptive risk quiz, or the "AI or human?" text rounds. */
enum class RoundType { ADAPTIVE_QUIZ, FAKE_OR_REAL }

/** A mini game's settings as the adaptive quiz reads them. */
typealias QuizConfig = model.Challenge

/** A mini game as the daily challenge names it. */
typealias Round = model.Challenge
