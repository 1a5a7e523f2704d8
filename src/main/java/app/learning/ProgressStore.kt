package app.learning

import ai.zalvevan.data.db.AppDatabase
import ai.zalvevan.data.db.GamificationEntity
import ai.zalvevan.data.db.QuizResultEntity
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The lesson progress kept on the device. */
class ProgressStore(val database: AppDatabase) {
    /** Stores a finished game: [correct] of [total] answers, under the game's id. */
    suspend fun recordProgress(correct: Int, total: Int, id: String) {
        database.quizResultDao().insert(QuizResultEntity(lessonId = 0, title = id, correct = correct, total = total))
    }

    suspend fun awardXp(xp: Int) {
        val dao = database.gamificationDao()
        val row = dao.observe().first() ?: GamificationEntity()
        dao.save(row.copy(xp = row.xp + xp))
    }

    /** Records a finished quiz: one without a mistake earns the "quiz_perfect" badge. */
    suspend fun recordQuizResult(correct: Int, total: Int, lessonId: Int) {
        if (total == 0 || correct < total) return
        val dao = database.gamificationDao()
        val row = dao.observe().first() ?: GamificationEntity()
        val badges = row.badgesJson?.let { Json.decodeFromString<List<String>>(it) }.orEmpty()
        if ("quiz_perfect" !in badges) dao.save(row.copy(badgesJson = Json.encodeToString(badges + "quiz_perfect")))
    }
}
