package app.onboarding

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.LanguageSetting
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

/** Saves the chosen [language] tag as the app language setting, which the activity then applies. */
class LanguageSaveCoroutine(
    private val host: ComponentActivity,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KiKompetenzApp.from(host).preferences().setSetting(LanguageSetting.fromTag(language))
    }
}
