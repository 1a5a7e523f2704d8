/*
 * Waits one second, then calls the owner's advance to move on.
 */
package quiz2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayContinuation(val owner: QuizViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        owner.advance()
    }
}
