package quiz3

import app.learning.Badge

/**
 * The defaults describe a fresh round: playing, first question, no selection and no XP.
 */
data class MiniGameUiState(
    val phase: MiniGamePhase = MiniGamePhase.PLAYING,
    val currentIndex: Int = 0,
    val answers: List<Int?> = emptyList(),
    val selectedOption: Int? = null,
    val earnedXp: Int = 0,
    val newBadges: List<Badge> = emptyList(),
    val dailyChallengeBonusXp: Int = 0
)
