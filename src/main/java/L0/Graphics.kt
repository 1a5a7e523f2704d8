package L0

import androidx.compose.ui.graphics.Color

// Minified names of Compose graphics.

typealias v_2 = Color

/** The text of a Color given as its packed value. */
fun Color.Companion.i(value: Long): String = Color(value.toULong()).toString()
