/*
 * Wraps a back callback in an object whose composable invoke draws an icon button with the
 * mirrored back arrow; tapping the button calls onBack.
 */
package app.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** A top bar's back button calling [onBack]. */
class NavigationIconContent(private val onBack: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    }
}
