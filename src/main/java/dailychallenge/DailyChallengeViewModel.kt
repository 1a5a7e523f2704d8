/*
 * Loads the day's challenge, completion flag and streak from the repository and publishes them as
 * a single immutable state through a StateFlow. The first load happens during construction, and
 * each later call to refresh replaces the whole state. The XP preview is derived from the streak
 * by pure companion functions.
 */
package dailychallenge

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.time.LocalDate

import repository.ChallengeRepository

import challenges.ChallengeList

class DailyChallengeViewModel(
    private val repository: ChallengeRepository,
) : ViewModel() {
    /** The date is read at each refresh, so a refresh after midnight loads the new day. */
    private val today: LocalDate get() = LocalDate.now()

    private val _uiState = MutableStateFlow(DailyChallengeUiState())
    val uiState = _uiState.asStateFlow()

    init {
        refresh()
    }

    /**
     * Every field is read again and a new state object replaces the old one, so the StateFlow
     * emits even when only the streak changed; lastAwardedXp is left at its default of 0.
     */
    fun refresh() {
        val challenge = repository.getDailyChallenge(today, ChallengeList.all)
        val isCompleted = repository.isCompleted(today)
        val streak = repository.getCurrentStreak()
        val xpPreview = computePreviewXp(streak)

        _uiState.value =
            DailyChallengeUiState(
                challenge = challenge,
                isCompleted = isCompleted,
                streak = streak,
                xpPreview = xpPreview,
            )
    }

    companion object {
        internal fun computeStreakBonus(streak: Int): Int {
            val safeStreak = maxOf(1, streak)
            // Streaks of 0 or below count as 1. Each day after the first adds 5, with a cap of 30:
            // streak 4 gives 15, and streak 7 or more gives 30.
            return minOf((safeStreak - 1) * 5, 30)
        }

        internal fun computePreviewXp(streak: Int): Int {
            // The base is 20, so the preview ranges from 20 at streak 1 to 50 at streak 7 and
            // above.
            return 20 + computeStreakBonus(streak)
        }
    }
}
