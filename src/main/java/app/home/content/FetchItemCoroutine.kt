package app.home.content

import ai.zalvevan.KiKompetenzApp
import app.model.Mode
import app.settings.SaveModeAction
import app.util.withStore

class FetchItemCoroutine(private val app: KiKompetenzApp, private val item: Mode) {
    suspend fun invoke() {
        val state = app.settingsRepository()
        val modeValue = item.value
        // Stores the mode's value field rather than the Mode object, through the settings store.
        withStore(state.store(), SaveModeAction(modeValue, null))
    }
}
