package quiz3

import ai.zalvevan.data.db.CompetencySnapshotEntity
import androidx.compose.runtime.State
import app.learning.CompetencySnapshotDao

// Loads and returns the latest competency snapshot once the quiz has reached its result phase.
internal suspend fun awaitResult(snapshotDao: CompetencySnapshotDao, state: State<QuizUiState>): CompetencySnapshotEntity? {
    // Checks the phase once; before the result phase it returns null without a query.
    if (state.value.phase == QuizPhase.RESULT) {
        return snapshotDao.latest()
    }
    return null
}
