/*
 * Builds the app's Compose tree once per activity creation. The theme mode and audience are
 * collected from the settings store as state, so changing either recomposes with the new colour
 * scheme or audience.
 */
package ai.zalvevan

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import accessibility.LocalAudienceMode
import app.ui.ComposeBlock
import theme.ThemeMode

/** The launcher activity: its content is the app's root, [ComposeBlock] variant 2, in the theme mode and audience of the settings. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created outside setContent, so every recomposition reuses the same root object instead
        // of building a new one.
        val root = ComposeBlock(2, application as KiKompetenzApp, this)
        val settings = (application as KiKompetenzApp).settingsRepository()
        setContent {
            val mode by settings.mode.collectAsState()
            val audience by settings.audience.collectAsState()
            // STANDARD follows the system's dark setting, which Compose also tracks; LIGHT and
            // DARK ignore it.
            val dark = when (ThemeMode.fromValue(mode)) {
                ThemeMode.STANDARD -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
                // The theme's background and content colour under every screen, the setup's too.
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    // LocalAudienceMode is a static local, so a new audience recomposes the whole
                    // subtree below. Screens outside this provider read its default, STANDARD.
                    CompositionLocalProvider(LocalAudienceMode provides audience) { root() }
                }
            }
        }
    }
}
