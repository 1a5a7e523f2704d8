@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Z

import androidx.compose.foundation.layout.Arrangement
import app.ui.composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.ui.render
// Minified names of Compose foundation layout.

typealias w_2 = ColumnScope

typealias k0_2 = RowScope

typealias v_2 = MeasurePolicy

typealias j0_2 = MeasurePolicy

typealias e0_2 = PaddingValues

typealias d0_2 = PaddingValues

typealias P_2 = Arrangement.Horizontal

/** PaddingValues(start, top, end, bottom), sizes in dp. */
fun e0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement constants. */
object j_2 {
    @JvmField
    val a = Arrangement.Start

    @JvmField
    val c = Arrangement.Top

    @JvmStatic
    fun g(space: Float) = Arrangement.spacedBy(space.dp)
}

/** The measure policy of a Column. */
object t_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.render { columnMeasurePolicy(arrangement, alignment) }
}

/** The measure policy of a Row. */
object i0_2 {
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.render { rowMeasurePolicy(arrangement, alignment) }
}

/** The (cached) measure policy of a Box. */
object n_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Spacer, and Box. */
object b_2 {
    @JvmStatic
    fun b(modifier: Modifier, composer: Composer) = composer.render { Spacer(modifier) }

    /** Box(modifier, contentAlignment, content); bit 2 of [default] leaves propagateMinConstraints false. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, contentAlignment: Alignment?, content: Function3<BoxScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        Box(
            modifier ?: Modifier,
            if (default and 2 == 0) contentAlignment!! else Alignment.TopStart,
            content = content.composable<@Composable BoxScope.() -> Unit>(),
        )
    }
}
