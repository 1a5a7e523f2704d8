package app.reminders

import ai.zalvevan.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Shared content of the notification-permission card. */
object ReminderSingletons {
    /** The label of the card's button, which asks for the permission. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.notification_permission_allow)) }
}
