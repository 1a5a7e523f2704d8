/*
 * Composable content objects picked by kind. Kind 3 hands its value, onChange, scope, composer and
 * change flags to drawAboutPage. Every other kind draws a theme chooser: a title and a row of
 * three filter chips, one per ThemeMode. A chip is selected when value equals its mode, and its
 * click is a ClickAction of kind 13 that carries onChange and the chip's option.
 */
package screens

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.render
import theme.ThemeMode
import app.navigation.drawAboutPage
import app.home.content.ThemeOption
import app.navigation.ClickAction

/**
 * Screen and card contents: 3 the about page's body ([value] the contact address, [onChange] the Context, under its
 * PaddingValues); 7 the theme-mode choice, [value] the current mode, [onChange] takes the chosen one.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(private val kind: Int, private val value: Any?, private val onChange: Any?) : (Any?, Composer, Int) -> Unit {
    /**
     * Only kind 3 uses scope and changed; the theme chooser ignores both.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Any kind other than 3 draws the theme chooser, not only kind 7.
        if (kind == 3) drawAboutPage(value, onChange, scope, composer, changed) else themeChoice(composer)
    }

    private fun themeChoice(composer: Composer) = composer.render {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.theme_title), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This list fixes the chips' left-to-right order (system, light, dark) and pairs
                // each mode with its label resource.
                for (option in listOf(ThemeOption(ThemeMode.STANDARD, R.string.theme_system), ThemeOption(ThemeMode.LIGHT, R.string.theme_light), ThemeOption(ThemeMode.DARK, R.string.theme_dark))) {
                    // Selection is a plain equality check, so a value that is none of the three
                    // modes leaves every chip unselected.
                    FilterChip(value == option.theme, ClickAction(13, onChange, option) as () -> Unit, { Text(stringResource(option.label)) })
                }
            }
        }
    }
}
