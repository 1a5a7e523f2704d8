package ai.zalvevan

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import p2.F_2

/**
 * The app's own settings: [flag] is true once the first-run setup is done, [setting] is the
 * chosen app language (stored under "language", as the onboarding writes it).
 */
class AppPreferences(private val prefs: SharedPreferences) {
    private val flagState = MutableStateFlow(prefs.getBoolean(SETUP_DONE, false))
    private val settingState = MutableStateFlow(F_2.fromTag(prefs.getString(LANGUAGE, null)))

    val flag: StateFlow<Boolean> = flagState
    val setting: StateFlow<F_2> = settingState

    /** The new value shows at once; it is written to disk in the background. */
    suspend fun setFlag(done: Boolean) {
        flagState.value = done
        withContext(Dispatchers.IO) { prefs.edit().putBoolean(SETUP_DONE, done).commit() }
    }

    suspend fun setSetting(language: F_2) {
        settingState.value = language
        withContext(Dispatchers.IO) { prefs.edit().putString(LANGUAGE, language.tag).commit() }
    }

    private companion object {
        const val SETUP_DONE = "setup_done"
        const val LANGUAGE = "language"
    }
}
