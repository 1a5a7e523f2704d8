@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

// Minified names of Compose geometry: the parts of packed offsets and sizes.

/** The x and y of a packed Offset. */
object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun e(offset: Long): Float = Offset(offset).y
}

/** The width and height of a packed Size. */
object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Size(size).width

    @JvmStatic
    fun b(size: Long): Float = Size(size).height
}
