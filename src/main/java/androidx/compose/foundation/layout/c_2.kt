package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers; sizes in dp. */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(min = min.dp, max = if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun m(width: Float): Modifier = Modifier.width(width.dp)
}
