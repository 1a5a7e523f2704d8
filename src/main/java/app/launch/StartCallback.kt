package app.launch

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Ends the first-run setup: stores the done flag, and opens the first lesson unless the setup was
 * dismissed ([skipped] true).
 */
class StartCallback(
    private val openFirstLessonState: State<*>,
    private val activity: MainActivity,
    private val app: KiKompetenzApp,
    private val skipped: State<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (openFirstLessonState as MutableState<Boolean>).value = skipped.value != true
        activity.lifecycleScope.launch { app.preferences().setSetupDone(true) }
    }
}
