package Z

import androidx.compose.foundation.layout.Arrangement

/** Arrangement constants. */
object j_2 {
    @JvmField
    val c = Arrangement.Top
}
