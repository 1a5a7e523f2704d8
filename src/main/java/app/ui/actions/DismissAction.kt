package app.ui.actions

import androidx.compose.runtime.MutableState

/** Closes a dialog: clears the flag that shows it. */
class DismissAction(private val kind: Int, private val shown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        shown.value = false
    }
}
