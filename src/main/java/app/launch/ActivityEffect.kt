package app.launch

import ai.zalvevan.LanguageSetting
import ai.zalvevan.MainActivity
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the chosen app language to the activity, during the setup as after it ([setupDoneState] is
 * the setup flag the root hands in alongside).
 */
class ActivityEffect(
    private val activity: MainActivity,
    setupDoneState: State<Boolean>,
    private val settingState: State<LanguageSetting>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val setting = settingState.value
        val locales = if (setting == LanguageSetting.a_2) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(setting.tag)
        val manager = activity.getSystemService(LocaleManager::class.java) ?: return
        if (manager.applicationLocales != locales) manager.applicationLocales = locales
    }
}
