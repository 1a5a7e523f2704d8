package app.onboarding

import ai.zalvevan.KiKompetenzApp
import k.s_2
import kotlinx.coroutines.CoroutineScope
import p2.F_2

/** Saves the chosen [language] tag as the app language setting, which the activity then applies. */
class LanguageSaveCoroutine(
    private val host: s_2,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KiKompetenzApp.from(host).preferences().setSetting(F_2.fromTag(language))
    }
}
