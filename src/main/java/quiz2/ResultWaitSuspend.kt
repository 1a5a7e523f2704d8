package quiz2

import app.learning.b
import app.learning.i_2
import androidx.compose.runtime.State as U_2

suspend fun ResultWaitSuspend(
    sink: i_2,
    stateHolder: U_2<QuizState>,
) {
    // sink.b() runs only in the RESULT phase; otherwise this returns at once.
    if (stateHolder.value.phase == QuizPhase.RESULT) {
        sink.b()
    }
}
