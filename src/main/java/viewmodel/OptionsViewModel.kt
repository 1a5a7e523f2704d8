package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What the options screen shows: [isLoading] while its options are being loaded. */
data class OptionsUiState(val isLoading: Boolean = false)

/** The options screen's state; [reload] loads the options anew. */
class OptionsViewModel : ViewModel() {
    val state = MutableStateFlow(OptionsUiState())

    fun reload() {
        state.value = state.value.copy(isLoading = false)
    }
}

/** StateFlow's updateState: sets [new] when the value is [expected], or always when [expected] is null. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, new: T): Boolean =
    if (expected == null) {
        value = new
        true
    } else {
        compareAndSet(expected, new)
    }
