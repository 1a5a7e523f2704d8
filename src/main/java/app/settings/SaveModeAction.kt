package app.settings

import ai.zalvevan.AppPreferences

/** Stores [mode] (a theme mode's value) in the settings store it is run on. */
class SaveModeAction(
    private val mode: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (AppPreferences) -> Unit {
    override suspend fun invoke(store: AppPreferences) = store.setMode(mode)
}
