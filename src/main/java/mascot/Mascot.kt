package mascot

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
)
