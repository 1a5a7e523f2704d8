@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.ui.interop

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode

/** The focus node of an AndroidView's layout node, through which focus enters and leaves the embedded view. */
typealias InteropFocusNode = DelegatableNode

/** The embedded view's descendant that holds focus, if any. */
val DelegatableNode.focusedChild: View? get() = InteropFocus.viewFor(this).findFocus()

object InteropFocus {
    /** The view embedded at this node's layout node. */
    fun viewFor(node: DelegatableNode): View = checkNotNull(node.requireLayoutNode().getInteropView())

    /** Compose's focused rect in the embedded view's coordinates; null when nothing in Compose has focus. */
    fun focusedRect(focusOwner: FocusOwner, hostView: View, view: View): Rect? {
        val hostOffset = IntArray(2).also { hostView.getLocationOnScreen(it) }
        val viewOffset = IntArray(2).also { view.getLocationOnScreen(it) }
        val rect = focusOwner.getFocusRect() ?: return null
        val dx = hostOffset[0] - viewOffset[0]
        val dy = hostOffset[1] - viewOffset[1]
        return Rect(rect.left.toInt() + dx, rect.top.toInt() + dy, rect.right.toInt() + dx, rect.bottom.toInt() + dy)
    }

    /** Whether [other] lies under [view]'s parent, the holder that wraps the embedded view. */
    fun containsDescendant(view: View, other: View): Boolean {
        var parent = other.parent
        while (parent != null) {
            if (parent === view.parent) return true
            parent = parent.parent
        }
        return false
    }
}
