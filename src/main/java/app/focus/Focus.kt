@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection

/** Compose's FocusDirection: [direction] is its number (1 next, 2 previous, 3-6 left/right/up/down, 7 enter, 8 exit). */
typealias FocusMove = FocusDirection

val FocusDirection.direction: Int get() = value

/** What a focus move into or out of an embedded view does: Default goes ahead, Cancel stops it. */
typealias FocusResult = FocusRequester

/** Compose UI's focus interop between Compose focus directions and Android views. */
object FocusDirections {
    /** The Android View.FOCUS_* direction of a Compose direction; null for enter and exit. */
    fun toAndroidDirection(direction: Int): Int? = FocusDirection(direction).toAndroidFocusDirection()

    /** Asks [view] to take focus in [direction], from [rect] when one is given. */
    fun requestFocus(view: View, direction: Int?, rect: Rect?): Boolean = view.requestInteropFocus(direction, rect)
}
