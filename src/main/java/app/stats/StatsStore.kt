package app.stats

/** The learner's XP, as the item list names it. */
typealias StatsStore = app.learning.ProgressStore

suspend fun StatsStore.addPoints(points: Int) = awardXp(points)
