package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Shows one string resource in the FontWeight.Bold weight within the row.
 */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131427661), fontWeight = FontWeight.Bold)
}
