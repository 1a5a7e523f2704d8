@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package N0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias d_2 = DrawScope

/**
 * drawCircle on [scope] with a packed colour and centre; bit 4 of [default] clear when [style] is
 * given (alpha, colour filter and blend mode stay at their defaults).
 */
fun DrawScope.Companion.t0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, default: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        radius,
        Offset(center),
        style = if (default and 16 == 0) style!! else Fill,
    )
