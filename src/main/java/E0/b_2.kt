package E0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Minified names of Compose UI: Modifier and Alignment.

typealias o_2 = Modifier

typealias e_2 = Alignment.Horizontal

typealias f_2 = Alignment.Vertical

/** The Modifier companion. */
object l_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** Modifier materialization. */
object a {
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Alignment constants. */
object b_2 {
    @JvmField
    val h = Alignment.TopStart

    @JvmField
    val m = Alignment.Top

    @JvmField
    val n = Alignment.CenterVertically

    @JvmField
    val o = Alignment.Start

    @JvmField
    val p = Alignment.CenterHorizontally
}
