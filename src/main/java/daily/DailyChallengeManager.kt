package daily

import android.content.SharedPreferences
import dailychallenge.DailyChallengeViewModel
import model.Challenge
import model.Challenges
import quiz.rounds.RoundType
import java.time.LocalDate

/**
 * The daily challenge: one mini game per date, a bonus the first time it is finished that day, and
 * the streak of consecutive days with a finished challenge.
 */
class DailyChallengeManager(private val prefs: SharedPreferences) {
    private val lastDay: String? get() = prefs.getString(LAST_DAY, null)

    fun isCompleted(date: LocalDate): Boolean = lastDay == date.toString()

    /** The streak as it stands: it lapses once a day passes without a finished challenge. */
    fun getCurrentStreak(): Int {
        val today = LocalDate.now()
        val last = lastDay ?: return 0
        return if (last == today.toString() || last == today.minusDays(1).toString()) prefs.getInt(STREAK, 0) else 0
    }

    fun getDailyChallenge(date: LocalDate, all: List<Challenge>): Challenge? = challengeForDate(date, all)

    /**
     * Marks [date] done and returns its bonus XP: the preview XP of the streak so far, and 10 more
     * for a perfect score; 0 when the date is already done.
     */
    fun complete(date: LocalDate, perfect: Boolean): Int {
        if (isCompleted(date)) return 0
        val streak = if (lastDay == date.minusDays(1).toString()) prefs.getInt(STREAK, 0) else 0
        val xp = DailyChallengeViewModel.computePreviewXp(streak) + if (perfect) 10 else 0
        prefs.edit().putString(LAST_DAY, date.toString()).putInt(STREAK, streak + 1).commit()
        return xp
    }

    companion object {
        private const val LAST_DAY = "daily_challenge_last_day"
        private const val STREAK = "daily_challenge_streak"

        /** The challenge of [date]: the games take turns, one a day. */
        fun challengeForDate(date: LocalDate, all: List<Challenge>): Challenge? =
            if (all.isEmpty()) null else all[Math.floorMod(date.toEpochDay(), all.size.toLong()).toInt()]

        /** Today's challenge when it is a game of [type]. */
        fun missionFor(date: LocalDate, type: RoundType): Challenge? =
            challengeForDate(date, Challenges.all)?.takeIf { it.type == type }
    }
}
