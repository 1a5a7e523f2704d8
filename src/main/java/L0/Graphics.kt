package L0

import androidx.compose.ui.graphics.Color

// Minified names of Compose graphics. Colours travel as their packed value in a Long.

typealias v_2 = Color

/** The Color of a packed value. */
fun v_2(value: Long): Color = Color(value.toULong())

/** The text of a Color given as its packed value. */
fun Color.Companion.i(value: Long): String = Color(value.toULong()).toString()

/** Colour from ARGB. */
object M_2 {
    /** The packed value of the ARGB colour [argb]. */
    @JvmStatic
    fun e(argb: Long): Long = Color(argb).value.toLong()
}
