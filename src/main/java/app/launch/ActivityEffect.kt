package app.launch

import ai.zalvevan.MainActivity
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import p2.F_2

/**
 * Applies the chosen app language to the activity, during the setup as after it ([flagState] is
 * the setup flag the root hands in alongside).
 */
class ActivityEffect(
    private val activity: MainActivity,
    flagState: State<Boolean>,
    private val settingState: State<F_2>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < 33) return
        val setting = settingState.value
        val locales = if (setting == F_2.a_2) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(setting.tag)
        val manager = activity.getSystemService(LocaleManager::class.java) ?: return
        if (manager.applicationLocales != locales) manager.applicationLocales = locales
    }
}
