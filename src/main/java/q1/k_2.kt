package q1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight constants, from the lightest used to the heaviest. */
object k_2 {
    @JvmField
    val f = FontWeight.Medium

    @JvmField
    val h = FontWeight.Normal

    @JvmField
    val i = FontWeight.SemiBold

    @JvmField
    val j = FontWeight.j

    @JvmField
    val k = FontWeight.ExtraBold
}

val FontWeight.Companion.j get() = Bold
