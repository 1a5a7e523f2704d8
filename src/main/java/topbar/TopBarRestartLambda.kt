@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.worker.InfoScreen

/** How a screen with a top bar is composed again: 2 the about page (InfoScreen). */
class TopBarRestartLambda(private val onBack: () -> Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? = when (kind) {
        2 -> InfoScreen(onBack, composer, updateChangedFlags(changed or 1))
        else -> error("no screen $kind")
    }
}
