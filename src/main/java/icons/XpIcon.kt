package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside XP amounts. */
fun xpIcon(): ImageVector = Icons.Filled.Star
