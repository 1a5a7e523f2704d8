package about

import ai.zalvevan.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.render

/** The fixed parts of the about page: the info card's text and the link button's label. */
object AboutSingletons {
    val infoCardContent: Function3<ColumnScope, Composer, Int, Any?> = { _, composer, _ ->
        composer.render { Text(stringResource(R.string.about_info), Modifier.padding(16.dp)) }
    }
    val buttonContent: Function3<RowScope, Composer, Int, Any?> = { _, composer, _ ->
        composer.render { Text(stringResource(R.string.about_open)) }
    }
}
