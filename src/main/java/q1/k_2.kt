package q1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight constants. */
object k_2 {
    @JvmField
    val j = FontWeight.j
}

val FontWeight.Companion.j get() = Bold
