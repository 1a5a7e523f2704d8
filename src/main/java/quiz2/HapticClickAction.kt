package quiz2

import android.view.HapticFeedbackConstants
import android.view.View

/** Plays haptic feedback on [view], then passes [value] to [callback]. */
class HapticClickAction(
    private val view: View,
    private val callback: (Any?) -> Any?,
    private val value: Int,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Feedback plays first, so it still happens if the callback throws.
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        callback.invoke(value)
        return Unit
    }
}
