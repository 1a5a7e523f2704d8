package app.flow

import androidx.compose.ui.Modifier

typealias Element = Modifier.Element

/** A chain of modifier elements that can be tested and folded left to right. */
interface ModifierChain {
    /** True when every element matches. */
    fun matches(predicate: (Element) -> Boolean): Boolean

    /** Folds the elements from [initial], first to last. */
    fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any?
}
