package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** Shared pieces of the result screens. */
object ResultUtils {
    /** The icon of the way back to the start page. */
    @JvmStatic
    fun resultIcon(): ImageVector = Icons.Filled.Home
}
