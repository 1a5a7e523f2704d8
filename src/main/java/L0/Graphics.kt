@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L0

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Minified names of Compose graphics. Colours, offsets and sizes travel as their packed value in a Long.

typealias v_2 = Color

/** The Color of a packed value. */
fun v_2(value: Long): Color = Color(value.toULong())

/** The text of a Color given as its packed value. */
fun Color.Companion.i(value: Long): String = Color(value.toULong()).toString()

/** Color.Black, packed. */
val Color.Companion.b: Long get() = Black.value.toLong()

/** Color.White, packed. */
val Color.Companion.c: Long get() = White.value.toLong()

/** [color] with its alpha replaced by [alpha] (Color.copy(alpha)), packed. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun Color.Companion.b(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

/** Colour from ARGB. */
object M_2 {
    /** The packed value of the ARGB colour [argb]. */
    @JvmStatic
    fun e(argb: Long): Long = Color(argb).value.toLong()
}

typealias U_2 = SolidColor

/** SolidColor of a packed colour. */
fun U_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

typealias F_2 = LinearGradient

/** LinearGradient over [colors] (Colors) from offset [start] to offset [end]. */
@Suppress("UNCHECKED_CAST")
fun F_2(colors: List<*>?, start: Long, end: Long): LinearGradient =
    LinearGradient(colors as List<Color>, null, Offset(start), Offset(end), TileMode.Clamp)

/** ImageBitmap; [a] is its Android bitmap. */
typealias h_2 = ImageBitmap

val ImageBitmap.a: Bitmap get() = asAndroidBitmap()

typealias O_2 = GraphicsLayerScope

/** Sets scaleX. */
fun GraphicsLayerScope.f(scale: Float) {
    scaleX = scale
}

/** Sets scaleY. */
fun GraphicsLayerScope.g(scale: Float) {
    scaleY = scale
}

typealias K_2 = Outline

typealias I_2 = Outline.Rectangle

/** A Shape whose outline [c] takes the size as its packed value. */
interface S_2 : Shape {
    fun c(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        c(size.packedValue, layoutDirection, density)
}
