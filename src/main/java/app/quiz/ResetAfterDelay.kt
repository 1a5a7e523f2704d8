package app.quiz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears [state] 900 ms after it was set. */
internal class ResetAfterDelay(
    private val state: MutableState<Int?>,
) {
    suspend operator fun invoke() {
        if (state.value != null) {
            // Cancellation during the delay leaves the value set.
            delay(900)
            state.value = null
        }
    }
}
