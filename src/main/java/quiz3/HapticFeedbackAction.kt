/*
 * Plays a context-click haptic, then calls the callback with false for kind 0 and with true for
 * any other kind.
 */
package quiz3

import android.view.HapticFeedbackConstants
import android.view.View

private class HapticFeedbackAction(private val kind: Int, private val view: View, private val callback: (Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        // The feedback always runs before the callback.
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        when (kind) {
            0 -> callback.invoke(false)
            else -> callback.invoke(true)
        }
    }

}
