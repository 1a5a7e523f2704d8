package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

/** Semantics setters. */
object r_2 {
    fun d(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}

/** Semantics modifiers. */
object k_2 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    fun a(modifier: Modifier?, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Any?>): Modifier =
        (modifier ?: Modifier).semantics(mergeDescendants) { properties(this) }
}
