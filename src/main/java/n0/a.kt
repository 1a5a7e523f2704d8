package n0

import androidx.compose.ui.graphics.vector.ImageVector

/** The cache of the Filled.Notifications icon (material-icons' backing field), built on first use. */
object a {
    @JvmField
    var b: ImageVector? = null
}
