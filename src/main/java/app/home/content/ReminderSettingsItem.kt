/*
 * Builds the reminder settings card for a lazy list and handles its two kinds of input.
 * reminderSettingsItem returns an item lambda that reads remindersEnabled and reminderTime on each
 * recomposition and never writes them. The switch goes to toggleReminders and the time chips go to
 * updateReminderTime. Both of those hand the work to coroutines launched in the caller's scope.
 */
package app.home.content

import ai.zalvevan.KiKompetenzApp
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.navigation.AppCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// List item with the reminder switch and, while reminders are on, a choice of reminder times
internal fun reminderSettingsItem(
    context: Context,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    app: KiKompetenzApp,
    remindersEnabled: State<Boolean>,
    reminderTime: State<Pair<Int, Int>>
): @Composable LazyItemScope.() -> Unit = {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text column all the width the switch leaves over, which
                // keeps the switch at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(2131427659),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(2131427658),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The checked value only mirrors remindersEnabled, so the switch moves only when
                // that state changes. The new value is passed on to toggleReminders.
                Switch(
                    checked = remindersEnabled.value,
                    onCheckedChange = { enabled ->
                        toggleReminders(scope, context, notificationPermissionLauncher, app, enabled)
                    }
                )
            }

            // The state is read during composition, so the chips appear or disappear as soon as
            // reminders are switched on or off.
            if (remindersEnabled.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Pair is compared by value, so a stored (9, 0) selects this chip. A stored
                    // time such as (9, 30) selects none of the three chips.
                    FilterChip(
                        selected = reminderTime.value == Pair(9, 0),
                        onClick = { updateReminderTime(scope, app, context, 9, 0) },
                        label = { Text("09:00") }
                    )
                    FilterChip(
                        selected = reminderTime.value == Pair(13, 0),
                        onClick = { updateReminderTime(scope, app, context, 13, 0) },
                        label = { Text("13:00") }
                    )
                    FilterChip(
                        selected = reminderTime.value == Pair(19, 0),
                        onClick = { updateReminderTime(scope, app, context, 19, 0) },
                        label = { Text("19:00") }
                    )
                }
            }
        }
    }
}

/**
 * Switches the reminder on (first asking for the notification permission where Android needs it)
 * or off, and reschedules it.
 */
internal fun toggleReminders(
    scope: CoroutineScope,
    context: Context,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    app: KiKompetenzApp,
    enabled: Boolean
) {
    // Switching off needs no permission; return stops the permission check and AppCallbacks from
    // running.
    if (!enabled) {
        scope.launch { DisableRemindersCoroutine(app, context).invoke() }
        return
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older versions,
    // or once it is granted, nothing is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        // launch only shows the system prompt and returns at once, so the next line runs before
        // the user answers.
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    AppCallbacks(scope, app, context, 3).invoke(true)
}

/** Moves the reminder to one of the offered times (09:00, 13:00, 19:00) and reschedules it. */
internal fun updateReminderTime(scope: CoroutineScope, app: KiKompetenzApp, context: Context, hour: Int, minute: Int) {
    // The work runs in scope, so this returns at once and the call from the chip never waits for
    // it.
    scope.launch {
        // The coroutine is chosen only by hour. An hour other than 9, 13 or 19 matches no branch
        // and launches a coroutine that does nothing.
        when (hour) {
            9 -> MorningReminderCoroutine(app, context).invoke()
            13 -> MiddayReminderCoroutine(app, context).invoke()
            19 -> EveningReminderCoroutine(app, context).invoke()
        }
    }
}
