@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.platform

import android.view.View
import androidx.compose.ui.focus.calculateBoundingRect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView

/** Compose UI's AndroidComposeView: the view that hosts a composition. */
typealias ComposeHostView = AndroidComposeView

/** The focused rect: Compose's focused node when the host view has focus, else the focused embedded view's bounds. */
fun Owner.fetchFocusRect(): Rect? =
    if ((this as View).isFocused) focusOwner.getFocusRect() else findFocus()?.calculateBoundingRect()
