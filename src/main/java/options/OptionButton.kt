package options

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.screens.showSelectableCard

/**
 * An answer button in its [color]. It takes taps while [clickable]; once [enabled] it shows the
 * result: the right answer ([checked]) and the pick ([selected]) in full colour.
 */
@Composable
fun showOptionButton(
    modifier: Modifier,
    text: String,
    checked: Boolean,
    enabled: Boolean,
    selected: Boolean,
    clickable: Boolean,
    color: Color,
    onClick: () -> Unit,
) = showSelectableCard(modifier, text, checked, enabled, selected, clickable, color, onClick)
