@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O0

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

typealias d_2 = GraphicsLayer

/** GraphicsLayer.record at the packed IntSize [size]. */
fun GraphicsLayer.f(density: Density, layoutDirection: LayoutDirection, size: Long, block: DrawScope.() -> Unit) =
    record(density, layoutDirection, IntSize(size), block)

/** GraphicsLayer.toImageBitmap. */
suspend fun GraphicsLayer.i(): ImageBitmap = toImageBitmap()
