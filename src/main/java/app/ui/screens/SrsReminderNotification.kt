package app.ui.screens

import ai.zalvevan.MainActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

fun showSrsReminderNotification(context: Context, dueCount: Int) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val srsChannel = NotificationChannel(
        "srs_reminders",
        context.getString(2131427567),
        NotificationManager.IMPORTANCE_DEFAULT
    )
    srsChannel.description = context.getString(2131427568)
    // Creating a channel whose id already exists keeps any importance the user has changed. Only
    // its name and description are updated.
    manager.createNotificationChannel(srsChannel)
    val generalChannel = NotificationChannel(
        "general",
        context.getString(2131427565),
        NotificationManager.IMPORTANCE_LOW
    )
    generalChannel.description = context.getString(2131427566)
    manager.createNotificationChannel(generalChannel)
    val intent = Intent(context, MainActivity::class.java)
    // NEW_TASK is required when context is not an Activity. CLEAR_TOP reuses a running
    // MainActivity instead of stacking a new one.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.putExtra("openSrs", true)
    // With request code 0 and FLAG_UPDATE_CURRENT, later calls refresh the extras of the same
    // PendingIntent. FLAG_IMMUTABLE is mandatory on newer Android versions.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val title = context.getString(2131427574)
    val text = if (dueCount > 0) {
        context.getString(2131427572, dueCount)
    } else {
        context.getString(2131427573)
    }
    // The channel id must match the srs_reminders channel created above. The fixed id 1001 means
    // each call replaces the previous reminder instead of adding another.
    val notification = NotificationCompat.Builder(context, "srs_reminders")
        .setSmallIcon(2131361792)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .build()
    manager.notify(1001, notification)
}
