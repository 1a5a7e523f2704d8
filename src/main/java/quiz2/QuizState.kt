package quiz2

import ai.zalvevan.data.api.KiScoreQuestionDto
import ai.zalvevan.data.api.KiScoreTierDto
import errors.ErrorCategory

/** The phases of the KI-Score quiz, in the order the screen's cases list them. */
enum class QuizPhase { LOADING, INTRO, PLAYING, ERROR, RESULT }

/**
 * The KI-Score quiz: the drawn [questions], the answers given so far, lives, streak, the seconds left for the current
 * question and the points. Java reads the fields directly and copies with [copyWith].
 */
data class QuizState(
    @JvmField val phase: QuizPhase = QuizPhase.LOADING,
    @JvmField val questions: List<KiScoreQuestionDto> = emptyList(),
    @JvmField val tiers: List<KiScoreTierDto> = emptyList(),
    @JvmField val shareTemplate: String = "",
    @JvmField val currentIndex: Int = 0,
    @JvmField val answers: List<Boolean> = emptyList(),
    @JvmField val selectedAnswer: Int? = null,
    @JvmField val errorCategory: ErrorCategory? = null,
    @JvmField val lives: Int = 3,
    @JvmField val streak: Int = 0,
    @JvmField val bestStreak: Int = 0,
    @JvmField val timeLeft: Int = 20,
    @JvmField val score: Int = 0,
    @JvmField val completedLessonCount: Int = 0,
) {
    /**
     * The points out of 100: [score] against the most the questions give, 300 a question (all 20 seconds left) times
     * the streak factor, 1.5 from the third question on and 2 from the fifth.
     */
    val resultScore: Int
        get() {
            val most = questions.indices.sumOf { 300 * (if (it >= 4) 4 else if (it >= 2) 3 else 2) / 2 }
            return if (most == 0) 0 else (score * 100 / most).coerceAtMost(100)
        }

    /** The screen's names for the phases, in [QuizPhase]'s order. */
    enum class Status { IDLE, LOADING_LESSONS, LOADING_CURRENT, ERROR, DONE }

    /** [phase] under the screen's name. */
    val status: Status
        get() = Status.entries[phase.ordinal]

    /** [errorCategory], under the screen's name. */
    val error: ErrorCategory?
        get() = errorCategory

    /** The tier whose range holds [resultScore], if any. */
    val tier: KiScoreTierDto?
        get() = tiers.firstOrNull { resultScore in it.minScore..it.maxScore }

    companion object {
        /**
         * A copy in which each field whose bit in [mask] is clear takes the given value: bit 0 phase, 4 currentIndex,
         * 5 answers, 6 selectedAnswer, 7 clears errorCategory, 8 lives, 9 streak, 10 bestStreak, 11 timeLeft,
         * 12 score, 13 completedLessonCount.
         */
        @JvmStatic
        fun copyWith(
            state: QuizState, phase: QuizPhase?, currentIndex: Int, answers: List<Boolean>?, selectedAnswer: Int?,
            lives: Int, streak: Int, bestStreak: Int, timeLeft: Int, score: Int, completedLessonCount: Int, mask: Int,
        ): QuizState {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return state.copy(
                phase = if (given(0)) phase!! else state.phase,
                currentIndex = if (given(4)) currentIndex else state.currentIndex,
                answers = if (given(5)) answers!! else state.answers,
                selectedAnswer = if (given(6)) selectedAnswer else state.selectedAnswer,
                errorCategory = if (given(7)) null else state.errorCategory,
                lives = if (given(8)) lives else state.lives,
                streak = if (given(9)) streak else state.streak,
                bestStreak = if (given(10)) bestStreak else state.bestStreak,
                timeLeft = if (given(11)) timeLeft else state.timeLeft,
                score = if (given(12)) score else state.score,
                completedLessonCount = if (given(13)) completedLessonCount else state.completedLessonCount,
            )
        }
    }
}
