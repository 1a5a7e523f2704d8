package about

import ai.zalvevan.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The fixed parts of the about page: the info card's text and the link button's label. */
@Suppress("UNCHECKED_CAST")
object AboutSingletons {
    private val infoCard: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.about_info), Modifier.padding(16.dp))
    }
    private val button: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.about_open)) }

    val infoCardContent = infoCard as Function3<ColumnScope, Composer, Int, Any?>
    val buttonContent = button as Function3<RowScope, Composer, Int, Any?>
}
