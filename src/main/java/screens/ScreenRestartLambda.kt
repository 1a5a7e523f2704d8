@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.worker.WorkerUtils
import content.Page
import modes.Mode

/** How a screen or card is composed again: 5 WorkerUtils.PageScreen, 6 WorkerUtils.ModeCard. */
class ScreenRestartLambda(private val value: Any?, private val changed: Int, private val kind: Int, private val callback: Any?) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? = when (kind) {
        5 -> WorkerUtils.PageScreen(value as Page?, callback as V2.a, composer, updateChangedFlags(changed or 1))
        else -> WorkerUtils.ModeCard(value as Mode?, callback as V2.c_2, composer, updateChangedFlags(changed or 1))
    }
}
