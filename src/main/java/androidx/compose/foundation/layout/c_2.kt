package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Size modifiers. */
object c_2 {
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
