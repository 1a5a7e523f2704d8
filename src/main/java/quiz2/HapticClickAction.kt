package quiz2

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
        view.performHapticFeedback(6)
        callback.invoke(value)
        return Unit
    }
}
