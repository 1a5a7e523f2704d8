package d1

import androidx.compose.ui.platform.LocalDensity

/** Base of the modifier elements that hold a layout function. */
abstract class Q_2

/** Compose UI's composition locals. */
object q0_2 {
    /** LocalDensity. */
    @JvmField
    val f = LocalDensity
}
