package app.reminders

import ai.zalvevan.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render

/** Shared content of the notification-permission card. */
object ReminderSingletons {
    /** The label of the card's button, which asks for the permission. */
    @JvmField
    val buttonContent = object : (RowScope, Composer, Int) -> Unit {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.render {
            Text(stringResource(R.string.notification_permission_allow))
        }
    }
}
