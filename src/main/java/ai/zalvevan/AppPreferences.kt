package ai.zalvevan

import accessibility.AudienceMode
import android.content.SharedPreferences
import android.content.res.Resources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The app's own settings: [setupDone] is true once the first-run setup is done, [setting] is the
 * chosen app language (stored under "language", as the onboarding writes it), then the theme
 * [mode], the [audience] and the daily reminder (on or off, and its time).
 */
class AppPreferences(private val prefs: SharedPreferences) {
    private val setupDoneState = MutableStateFlow(prefs.getBoolean(SETUP_DONE, false))
    private val settingState = MutableStateFlow(LanguageSetting.fromTag(prefs.getString(LANGUAGE, null)))
    private val languageState = MutableStateFlow(code(settingState.value))
    private val modeState = MutableStateFlow(prefs.getString(MODE, null) ?: "standard")
    private val audienceState = MutableStateFlow(AudienceMode.entries.getOrElse(prefs.getInt(AUDIENCE, 0)) { AudienceMode.STANDARD })
    private val remindersEnabledState = MutableStateFlow(prefs.getBoolean(REMINDERS, false))
    private val reminderTimeState = MutableStateFlow(Pair(prefs.getInt(REMINDER_HOUR, 19), 0))

    val setupDone: StateFlow<Boolean> = setupDoneState

    // The texts that app.locale.getLanguageCode() picks follow the chosen language from the start, as Android's per-app language does.
    init { applyLocale(settingState.value) }
    val setting: StateFlow<LanguageSetting> = settingState

    /** The language setting by its tag ("system", "de", "en"). */
    val language: Flow<String> = settingState.map { it.tag }

    /** The language the texts are picked by: the chosen one, or the system's for "system". */
    val appLanguage: StateFlow<String> = languageState
    val mode: StateFlow<String> = modeState
    val audience: StateFlow<AudienceMode> = audienceState
    val remindersEnabled: StateFlow<Boolean> = remindersEnabledState

    /** The reminder's hour and minute. */
    val reminderTime: StateFlow<Pair<Int, Int>> = reminderTimeState

    /** The store the settings actions run on. */
    fun store(): AppPreferences = this

    /** The new value shows at once; it is written to disk in the background. */
    suspend fun setSetupDone(done: Boolean) {
        setupDoneState.value = done
        withContext(Dispatchers.IO) { prefs.edit().putBoolean(SETUP_DONE, done).commit() }
    }

    suspend fun setSetting(language: LanguageSetting) {
        settingState.value = language
        languageState.value = code(language)
        applyLocale(language)
        withContext(Dispatchers.IO) { prefs.edit().putString(LANGUAGE, language.tag).commit() }
    }

    suspend fun setMode(value: String) {
        modeState.value = value
        write { putString(MODE, value) }
    }

    suspend fun setAudience(value: AudienceMode) {
        audienceState.value = value
        write { putInt(AUDIENCE, value.ordinal) }
    }

    suspend fun setRemindersEnabled(enabled: Boolean) {
        remindersEnabledState.value = enabled
        write { putBoolean(REMINDERS, enabled) }
    }

    suspend fun setReminderHour(hour: Int) {
        reminderTimeState.value = Pair(hour, 0)
        write { putInt(REMINDER_HOUR, hour) }
    }

    private suspend fun write(edit: SharedPreferences.Editor.() -> Unit) {
        withContext(Dispatchers.IO) { prefs.edit().apply(edit).commit() }
    }

    private fun locale(language: LanguageSetting): Locale =
        if (language == LanguageSetting.a_2) Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(language.tag)

    private fun code(language: LanguageSetting): String = locale(language).language

    private fun applyLocale(language: LanguageSetting) = Locale.setDefault(locale(language))

    private companion object {
        const val SETUP_DONE = "setup_done"
        const val LANGUAGE = "language"
        const val MODE = "mode"
        const val AUDIENCE = "audience"
        const val REMINDERS = "reminders_enabled"
        const val REMINDER_HOUR = "reminder_hour"
    }
}
