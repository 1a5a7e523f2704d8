package app.learning

import ai.zalvevan.data.db.AppDatabase
import ai.zalvevan.data.db.GamificationEntity
import ai.zalvevan.data.db.QuizResultEntity
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.time.LocalDate

/** The lesson progress kept on the device. */
class ProgressStore(val database: AppDatabase) {
    /** Whether the lesson [slug] is done. */
    suspend fun isCompleted(slug: String): Boolean = slug in database.gamificationDao().completedLessonSlugs()

    /** Stores a finished game: [correct] of [total] answers, under the game's id. */
    suspend fun recordProgress(correct: Int, total: Int, id: String) {
        database.quizResultDao().insert(QuizResultEntity(lessonId = 0, title = id, correct = correct, total = total))
    }

    /**
     * Adds [xp] and counts today as an active day: the streak grows on the day after the last active day,
     * stays on the same day and starts again at 1 after a gap; seven days in a row earn "streak_7".
     */
    suspend fun awardXp(xp: Int) {
        val dao = database.gamificationDao()
        val row = dao.observe().first() ?: GamificationEntity()
        val today = LocalDate.now()
        val streak = when (row.lastCheckInDay) {
            today.toString() -> row.streak
            today.minusDays(1).toString() -> row.streak + 1
            else -> 1
        }
        val updated = row.copy(xp = row.xp + xp, streak = streak, lastCheckInDay = today.toString())
        dao.save(if (streak >= 7) updated.withBadge("streak_7") else updated)
    }

    /** Adds the badge [id] to the earned ones (once). */
    suspend fun awardBadge(id: String) {
        val dao = database.gamificationDao()
        dao.save((dao.observe().first() ?: GamificationEntity()).withBadge(id))
    }

    /** Records a finished quiz: one without a mistake earns the "quiz_perfect" badge. */
    suspend fun recordQuizResult(correct: Int, total: Int, lessonId: Int) {
        if (total == 0 || correct < total) return
        awardBadge("quiz_perfect")
    }

    private fun GamificationEntity.withBadge(id: String): GamificationEntity {
        val badges = badgesJson?.let { Json.decodeFromString<List<String>>(it) }.orEmpty()
        return if (id in badges) this else copy(badgesJson = Json.encodeToString(badges + id))
    }
}
