package m0

import androidx.compose.ui.graphics.vector.ImageVector

/** The cache of the AutoMirrored.Filled.ArrowForward icon (material-icons' backing field), built on first use. */
object a {
    @JvmField
    var a_2: ImageVector? = null
}
