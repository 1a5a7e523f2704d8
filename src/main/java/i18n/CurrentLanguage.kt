package i18n

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.LanguageSetting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/** The app language's code, "de" or "en": the setting, or the system's language when it follows the system. */
@Composable
fun currentLanguage(): String {
    val setting = KiKompetenzApp.get(LocalContext.current).preferences().setting.collectAsState().value
    val code = if (setting == LanguageSetting.a_2) Locale.getDefault().language else setting.tag
    return if (code == "en") "en" else "de"
}
