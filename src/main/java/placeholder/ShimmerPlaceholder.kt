/*
 * Draws one grey, rounded, full-width block that holds a card's place while the home loads.
 */
package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A grey card-sized block shown while the home has no data yet. */
@Composable
fun ShimmerPlaceholder(modifier: Modifier?) {
    // Padding comes before height and background, so the grey fill is 96 dp tall, inset 16 dp at
    // each side, with 8 dp above and below it. A null modifier falls back to Modifier.
    Box(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(96.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
    )
}
