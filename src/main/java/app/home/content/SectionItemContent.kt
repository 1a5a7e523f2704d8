/*
 * Renders one settings row in a lazy list by reading a setting from the repository as Compose
 * state and handing it to a WorkerUtils selector, together with a remembered SectionLambda bound
 * to this composable's coroutine scope.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.model.Mode
import app.worker.WorkerUtils

// Branch 0 shows the language setting, any other branch the mode setting.
class SectionItemContent(private val branch: Int, private val app: KiKompetenzApp) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (branch == 0) {
            // The row shows "system" until the flow first emits.
            val languageState = app.settingsRepository().language.collectAsState("system")
            val scope = rememberCoroutineScope()
            val language = languageState.value
            // remember keeps one SectionLambda across recompositions until scope or app changes.
            WorkerUtils.LanguageSelector(language, remember(scope, app) { SectionLambda(scope, app, 0) })
        } else {
            val modeState = app.settingsRepository().mode.collectAsState("standard")
            val scope = rememberCoroutineScope()
            val modeValue = modeState.value
            // The stored string becomes a Mode before it reaches the selector.
            val mode = Mode.fromValue(modeValue)
            WorkerUtils.ModeSelector(mode, remember(scope, app) { SectionLambda(scope, app, 1) })
        }
    }
}
