package tracking

import ai.zalvevan.data.db.CompetencySnapshotDao
import android.content.SharedPreferences
import app.learning.ProgressRepository
import gamification.GamificationManager
import model.Competency

/** Records finished lessons: the best score of each lesson number, in the gamification preferences. */
class CompetencyTracker(
    private val snapshotDao: CompetencySnapshotDao,
    private val manager: GamificationManager,
    private val prefs: SharedPreferences,
    private val progressRepository: ProgressRepository,
) {
    suspend fun recordCompletion(competency: Competency, score: Int) {
        val key = "lesson_score_${competency.number}"
        if (score > prefs.getInt(key, -1)) prefs.edit().putInt(key, score).apply()
    }
}
