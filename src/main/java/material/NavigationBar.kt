/*
 * Lets compiled Java callers use Material3's NavigationBar, where the arguments arrive in flat
 * forms and null, 0 or 0f mean the library default. The work runs inside composer.render, each
 * value is turned back into its Compose type, and content is cast to a RowScope composable that
 * holds the bar's items.
 */
@file:JvmName("NavigationBarKt")

package material

import androidx.compose.foundation.layout.RowScope
import app.ui.composable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.render

/**
 * Material3's NavigationBar as the Java files call it; null, 0 and 0f stand for the defaults
 * (the call passes no mask).
 */
@Suppress("UNCHECKED_CAST")
fun NavigationBar(
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    tonalElevation: Float,
    windowInsets: WindowInsets?,
    content: Any,
    composer: Composer,
    changed: Int,
) {
    composer.render {
        // The container colour is settled first because the default content colour is derived from
        // it through contentColorFor.
        val container = if (containerColor == 0L) NavigationBarDefaults.containerColor else packedColor(containerColor)
        androidx.compose.material3.NavigationBar(
            modifier ?: Modifier,
            container,
            if (contentColor == 0L) androidx.compose.material3.contentColorFor(container) else packedColor(contentColor),
            if (tonalElevation == 0f) NavigationBarDefaults.Elevation else tonalElevation.dp,
            windowInsets ?: NavigationBarDefaults.windowInsets,
            content.composable<@Composable RowScope.() -> Unit>(),
        )
    }
}
