package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows one string resource in the q1.k_2.j weight within the row.
 */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131427661), fontWeight = q1.k_2.j)
}
