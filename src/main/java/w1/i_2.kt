@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign of a stored value (3 = Center). */
fun i_2(value: Int): TextAlign = TextAlign(value)
