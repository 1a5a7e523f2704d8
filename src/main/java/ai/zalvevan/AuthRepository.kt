package ai.zalvevan

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the app keeps about the learner's account on the device: whether the welcome was seen. */
class AuthRepository(private val prefs: SharedPreferences) {
    private val seen = MutableStateFlow(prefs.getBoolean(WELCOME_SEEN, false))
    val welcomeSeen: StateFlow<Boolean> = seen

    suspend fun markWelcomeSeen() {
        prefs.edit().putBoolean(WELCOME_SEEN, true).apply()
        seen.value = true
    }

    private companion object {
        const val WELCOME_SEEN = "welcome_seen"
    }
}
