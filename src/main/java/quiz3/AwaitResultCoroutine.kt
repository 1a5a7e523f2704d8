package quiz3

import androidx.compose.runtime.State
import app.learning.CompetencySnapshotDao

// Loads the latest competency snapshot once the quiz has reached its result phase.
internal suspend fun awaitResult(snapshotDao: CompetencySnapshotDao, state: State<QuizUiState>) {
    // Checks the phase once; before the result phase it returns without a query.
    if (state.value.phase == QuizPhase.RESULT) {
        snapshotDao.latest()
    }
}
