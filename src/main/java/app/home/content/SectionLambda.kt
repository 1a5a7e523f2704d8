package app.home.content

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.LanguageSetting
import app.model.Mode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A settings item's change: 0 stores the chosen language (its tag), any other the chosen theme mode. */
class SectionLambda(private val scope: CoroutineScope, private val app: KiKompetenzApp, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        scope.launch {
            if (kind == 0) app.settingsRepository().setSetting(LanguageSetting.fromTag(value as String)) else SaveThemeModeCoroutine(app, value as Mode).invoke()
        }
    }
}
