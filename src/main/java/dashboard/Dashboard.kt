package dashboard

import android.content.ContentResolver
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import home.Task
import kotlinx.coroutines.CoroutineScope

// The dashboard of ScreenContentLambda kinds 8 (level card with the daily check-in) and 9 (the item of the day).

/**
 * The dashboard: the [level], the [streak], the XP within the level ([xpIntoLevel]) and
 * its share [progress], whether today is checked in, today's [tasks]; the topic texts of the item of the day and how
 * far it is read ([itemProgress]).
 */
data class DashboardUiState(
    val level: Int = 1,
    val streak: Int = 0,
    val xpIntoLevel: Int = 0,
    val progress: Float = 0f,
    val checkedIn: Boolean = false,
    val tasks: List<Task> = emptyList(),
    val topicDetail: String = "",
    val defaultTopic: String = "",
    val itemProgress: Float = 0f,
)

/** The item of the day: its [title] (none falls back to the default text) and its [topic]. */
data class DailyItem(val title: String?, val topic: String)

/** Holds the dashboard's state; [dailyCheckIn] checks today in once, which adds a day to the streak. */
class DashboardViewModel : ViewModel() {
    val uiState: MutableState<Any?> = mutableStateOf(DashboardUiState())

    fun dailyCheckIn() {
        val state = uiState.value as DashboardUiState
        if (!state.checkedIn) uiState.value = state.copy(checkedIn = true, streak = state.streak + 1)
    }
}

/**
 * Runs when the check-in flag changes: a fresh check-in pulses the button ([scale] up and back), unless the system's
 * animations are off; then the card's own flag follows the state.
 */
class CheckInEffect(
    private val checkedIn: MutableState<Any?>,
    private val resolver: ContentResolver,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val uiState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = (uiState.value as DashboardUiState).checkedIn
        if (now && checkedIn.value != true && Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
            scale.animateTo(1.15f)
            scale.animateTo(1f)
        }
        checkedIn.value = now
    }
}
