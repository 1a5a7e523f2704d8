package mascot

import app.learning.XpLevels

enum class MascotStage { NEONATE, LEARNER, THINKER, EXPERT }

enum class MascotMood { SLEEPY, IDLE }

/** The mascot as the home shows it: its stage by level, its mood by activity, and the learner's numbers. */
data class MascotState(
    val stage: MascotStage,
    val mood: MascotMood,
    val xp: Int,
    val streakDays: Int,
    val completedLessons: Int,
    val level: Int,
    val badges: Int,
    val practicedToday: Boolean,
) {
    /** The level, as the avatar names it and as its effect's key. */
    val label: Int get() = level
    val trigger: Int get() = level

    /** The XP gained within the current level, of the [total] the level spans. */
    val progress: Int get() = xp - XpLevels.startOf(level)
    val total: Int get() = XpLevels.startOf(level + 1) - XpLevels.startOf(level)
}
