/*
 * Keeps composable lambdas as properties of an object, so each lambda is created once and every
 * use passes the same instance as slot content. The two button labels show the same back text. The
 * disclaimer and select-one items are lazy-list item content, and the card item reuses the
 * card-content lambda.
 */
package quiz3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ai.zalvevan.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable content used by the quiz screens.
internal object ResultContentRenderer {
    // Label of an outlined back button.
    val backButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_back), fontWeight = FontWeight.Medium)
    }

    // Label of the outlined back button on the result screen.
    val resultBackButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_back), fontWeight = FontWeight.Medium)
    }

    /**
     * Shows the disclaimer in small muted text, then 8 dp of space before whatever the list shows
     * next.
     */
    val disclaimerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.adaptive_disclaimer),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Body of the select-one card; the 14 dp padding sits inside the card's surface.
     */
    val selectOneCardContent: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.adaptive_select_one),
            modifier = Modifier.padding(14.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * The spacer comes before the card to separate it from the item above. The card spans the full
     * width, uses the surface-variant colour and takes its body from selectOneCardContent.
     */
    val selectOneCardItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            content = selectOneCardContent,
        )
    }
}
