package gamification

import android.content.SharedPreferences

/** The learner's XP, kept in the gamification preferences under "xp". */
class GamificationManager(private val prefs: SharedPreferences) {
    val xp: Int get() = prefs.getInt(XP, 0)

    fun addXp(amount: Int) {
        prefs.edit().putInt(XP, xp + amount).apply()
    }

    private companion object {
        const val XP = "xp"
    }
}
