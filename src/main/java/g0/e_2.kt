package g0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** RoundedCornerShape with one corner size for all corners, in dp. */
object e_2 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** The same with a whole number of dp. */
    @JvmStatic
    fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
