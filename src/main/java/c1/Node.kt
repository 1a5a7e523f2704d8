@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package c1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode

// Minified names of Compose UI's layout nodes: the node factory and its setters; the content draw scope.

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

typealias G_2 = ContentDrawScope

/** ContentDrawScope.drawContent. */
fun ContentDrawScope.a() = drawContent()

/** The scope as the DrawScope it draws into. */
val ContentDrawScope.d: DrawScope get() = this

/** DrawScope.size, packed. */
fun DrawScope.d(): Long = size.packedValue
