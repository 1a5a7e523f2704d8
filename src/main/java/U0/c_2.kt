package U0

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import s0.render

/** String resources read through an explicit composer. */
object c_2 {
    @JvmStatic
    fun V(id: Int, composer: Composer): String = composer.render { stringResource(id) }
}
