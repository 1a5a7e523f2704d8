package quiz2

import app.learning.CompetencySnapshotDao
import androidx.compose.runtime.State

suspend fun ResultWaitSuspend(
    sink: CompetencySnapshotDao,
    stateHolder: State<QuizState>,
) {
    // sink.latest() runs only in the RESULT phase; otherwise this returns at once.
    if (stateHolder.value.phase == QuizPhase.RESULT) {
        sink.latest()
    }
}
