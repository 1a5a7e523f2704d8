package n0

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.render

/** The cache of the Filled.Notifications icon (material-icons' backing field), built on first use; [h] draws an image. */
object a {
    @JvmField
    var b: ImageVector? = null

    /** Image(painter, description, modifier). */
    @JvmStatic
    fun h(painter: Painter, description: String?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.render { Image(painter, description, modifier) }
}
