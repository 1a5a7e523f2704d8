@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package c1

import androidx.compose.ui.node.ComposeUiNode

// Minified names of Compose UI's layout nodes: the node factory and its setters.

typealias i_2 = () -> Any

typealias h_2 = Any.(Any?) -> Unit

/** ComposeUiNode's Constructor and setters. */
object j_2 {
    @JvmField
    val b: i_2 = ComposeUiNode.Constructor

    @JvmField
    val d: h_2 = ComposeUiNode.SetModifier as h_2

    @JvmField
    val e: h_2 = ComposeUiNode.SetResolvedCompositionLocals as h_2

    @JvmField
    val f: h_2 = ComposeUiNode.SetMeasurePolicy as h_2

    @JvmField
    val g: h_2 = ComposeUiNode.SetCompositeKeyHash as h_2
}
