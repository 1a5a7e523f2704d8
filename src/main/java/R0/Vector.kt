package R0

import androidx.compose.ui.graphics.vector.ImageVector

// Minified names of Compose vector graphics.

typealias e_2 = ImageVector
