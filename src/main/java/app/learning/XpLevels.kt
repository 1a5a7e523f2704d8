package app.learning

/** Levels from XP: level L starts at 50 · L · (L − 1) XP (level 2 at 100, level 3 at 300, level 4 at 600). */
object XpLevels {
    fun levelFor(xp: Int): Int {
        var level = 1
        while (startOf(level + 1) <= xp) level++
        return level
    }

    /** The XP at which [level] starts. */
    fun startOf(level: Int): Int = 50 * level * (level - 1)
}

/** The level the gamification sync saw last; it starts unknown (0), so a level-up is announced only while the app runs. */
class LevelTracker {
    var lastLevel = 0

    fun levelForXp(xp: Int): Int = XpLevels.levelFor(xp)
}
