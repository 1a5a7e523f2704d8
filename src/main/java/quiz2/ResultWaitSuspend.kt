package quiz2

import app.learning.b
import app.learning.i_2
import androidx.compose.runtime.State

suspend fun ResultWaitSuspend(
    sink: i_2,
    stateHolder: State<QuizState>,
) {
    // sink.b() runs only in the RESULT phase; otherwise this returns at once.
    if (stateHolder.value.phase == QuizPhase.RESULT) {
        sink.b()
    }
}
