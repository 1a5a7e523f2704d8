/*
 * Immutable screen state of one adaptive quiz: the rounds, position and answers while playing,
 * then the XP, per-domain scores and weak domains for the result.
 */
package quiz3

data class AdaptiveQuizUiState(
  val phase: AdaptiveQuizPhase = AdaptiveQuizPhase.PLAYING,
  val currentIndex: Int = 0,
  val rounds: List<AdaptiveRound> = emptyList(),
  val selectedAnswer: Boolean? = null,
  val answers: List<Boolean> = emptyList(),
  val earnedXp: Int = 0,
  val dailyChallengeBonusXp: Int = 0,
  val weakDomains: List<String> = emptyList(),
  val kiki: Int = 0,
  val domainScores: List<DomainScore> = emptyList(),
  val previousKiki: Int? = null,
)
