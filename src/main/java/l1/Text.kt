package l1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle

// Minified names of Compose text.

typealias I_2 = TextStyle

typealias f_2 = AnnotatedString

/** AnnotatedString.text. */
val AnnotatedString.a: String get() = text

/** The ends of a TextRange. */
object H_2 {
    /** TextRange.min. */
    @JvmStatic
    fun e(range: TextRange): Int = range.min

    /** TextRange.max. */
    @JvmStatic
    fun d(range: TextRange): Int = range.max
}
