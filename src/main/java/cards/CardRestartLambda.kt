/*
 * Recomposes a mascot avatar card when Compose restarts it, by passing the stored state, tap
 * action and modifier to WorkerUtils.MascotAvatar again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.worker.WorkerUtils
import mascot.MascotState

/** How a card is composed again: 4 WorkerUtils.MascotAvatar. */
class CardRestartLambda(
    private val state: MascotState,
    private val onTap: (() -> Any?)?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Any? {
    /**
     * The Int the runtime passes is ignored; the saved flags get their lowest bit set before
     * updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? =
        WorkerUtils.MascotAvatar(state, onTap, modifier, composer, updateChangedFlags(changed or 1))
}
