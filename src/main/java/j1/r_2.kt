package j1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Semantics setters. */
object r_2 {
    fun d(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
