package E0

import androidx.compose.ui.Alignment

/** Alignment constants. */
object b_2 {
    @JvmField
    val p = Alignment.CenterHorizontally
}
