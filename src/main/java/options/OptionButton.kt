package options

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An answer button in its [color]. It takes taps while [clickable]; once [enabled] it shows the
 * result: filled when [checked] (the right answer), outlined strongly when [selected] (the pick).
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
) {
    val shape = RoundedCornerShape(14.dp)
    Surface(
        modifier = modifier.height(56.dp).clip(shape).clickable(enabled = clickable, onClick = onClick),
        shape = shape,
        color = if (enabled && checked) color.copy(alpha = 0.2f) else Color.Transparent,
        border = BorderStroke(if (selected) 3.dp else 1.5.dp, if (!enabled || checked || selected) color else color.copy(alpha = 0.3f)),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                if (enabled && checked) "$text ✓" else text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
