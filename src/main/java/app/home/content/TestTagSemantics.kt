package app.home.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Function object used as a semantics block. It hands each receiver and the stored tag to
 * its testTag.
 */
class TestTagSemantics(private val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }
}
