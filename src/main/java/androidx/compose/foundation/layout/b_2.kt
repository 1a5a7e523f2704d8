package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers; sizes in dp. */
object b_2 {
    @JvmStatic
    fun h(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with the sides flagged in [default] (bit 0 horizontal, bit 1 vertical) left at 0. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else horizontal.dp,
            if (default and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(start, top, end, bottom) with the sides flagged in [default] left at 0. */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else start.dp,
            if (default and 2 != 0) 0.dp else top.dp,
            if (default and 4 != 0) 0.dp else end.dp,
            if (default and 8 != 0) 0.dp else bottom.dp,
        )
}
