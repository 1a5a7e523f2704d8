package quiz2

import app.learning.CompetencySnapshotDao
import androidx.compose.runtime.State

suspend fun loadLatestSnapshotOnResult(
    snapshotDao: CompetencySnapshotDao,
    stateHolder: State<QuizState>,
) {
    // snapshotDao.latest() runs only in the RESULT phase; otherwise this returns at once.
    if (stateHolder.value.phase == QuizPhase.RESULT) {
        snapshotDao.latest()
    }
}
