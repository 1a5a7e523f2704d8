@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireOwner

object NodeOwners {
    /** The Owner (the AndroidComposeView) a modifier node is attached to. */
    fun requireOwner(node: DelegatableNode) = node.requireOwner()
}
