package app.home.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Function object used as a semantics block. It hands each receiver and the stored tag to
 * j1.r_2.d.
 */
class TestTagSemantics(private val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        j1.r_2.d(receiver, tag)
    }
}
