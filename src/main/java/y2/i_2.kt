@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset

/** A cursor over a buffer: [b] is the buffer, [l] moves to a position. */
interface i_2 {
    fun b(): Buffer

    fun l(position: Long)

    interface Buffer {
        /** Clears the buffer. */
        fun k()
    }
}

/** Offset packing, and Modifier.alpha. */
object d_2 {
    @JvmStatic
    fun n(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** The packed value of Offset(x, y). */
    @JvmStatic
    fun f(x: Float, y: Float): Long = Offset(x, y).packedValue
}
