/*
 * Holds the state of one mini-game round; correctCount compares each stored answer with its
 * question's correct index.
 */
package quiz3

import app.learning.Badge
import model.Question

/**
 * answers gains one entry per answered question. A question with no entry yields null from
 * getOrNull, so it never counts as correct.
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

/** How many of [questions] were answered with their correct option. */
fun MiniGameUiState.correctCount(questions: List<Question>): Int =
    questions.indices.count { answers.getOrNull(it) == questions[it].correctIndex }
