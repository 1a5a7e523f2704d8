package common

import androidx.compose.runtime.MutableState
import dashboard.DashboardUiState

/**
 * A lambda on a state: 3 sets it (the topics list's intro card opens the introduction); 13 and 14 read a dashboard's
 * progress, 13 the level's, 14 the item of the day's.
 */
@Suppress("UNCHECKED_CAST")
class StateLambda(private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> (state.value as DashboardUiState).progress
        14 -> (state.value as DashboardUiState).itemProgress
        else -> (state as MutableState<Any?>).value = true
    }
}
