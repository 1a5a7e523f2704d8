/*
 * Saves a theme mode by running a SaveModeAction built from the mode's value through withStore on
 * the settings store.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import app.model.Mode
import app.settings.SaveModeAction
import app.util.withStore

class SaveThemeModeCoroutine(private val app: KiKompetenzApp, private val mode: Mode) {
    suspend fun invoke() {
        withStore(app.settingsRepository().store(), SaveModeAction(mode.value, null))
    }
}
