package U0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.AppNavHost
import s0.render

/** String resources, and the app's navigation graph, through an explicit composer. */
object c_2 {
    @JvmStatic
    fun V(id: Int, composer: Composer): String = composer.render { stringResource(id) }

    @JvmStatic
    fun d(navController: NavHostController, modifier: Modifier, composer: Composer, changed: Int) =
        composer.render { AppNavHost(navController, modifier) }
}
