package T

import androidx.compose.animation.core.FastOutSlowInEasing

// Minified names of Compose animation.

/** An easing: the standard fast-out-slow-in curve. */
object C_2 {
    @JvmField
    val a = FastOutSlowInEasing
}
