/*
 * Turns each received Firebase message that has a notification body into a system notification
 * that opens MainActivity when tapped. The body decides whether anything is shown, and the title
 * falls back to the app name. On Android O and later, a default-importance channel is registered
 * before the notification is built.
 */
package com.beltarex.dradavio.device.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beltarex.dradavio.R
import com.beltarex.dradavio.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows received notification messages as system notifications.
 */
class DradavioFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Data-only messages have no notification part, so title and content stay null and nothing is
     * shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val title = remoteMessage.notification?.title
        val content = remoteMessage.notification?.body

        val intent = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are cleared; when
            // the intent reaches it through onNewIntent, its non-NFC action sends it back to home.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Every notification uses request code 0, so all share one intent, which fires on each tap.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            0
        )

        if (content != null) {
            // Messages without an ID all use 0, so each replaces the one before; a repeated ID
            // also replaces its earlier notification.
            val notificationId = remoteMessage.messageId?.hashCode() ?: 0

            val notificationManager = getSystemService(NotificationManager::class.java)!!
            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "notifications",
                    "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Registering an existing channel id again changes nothing, so this can run for
                // every message.
                notificationManager.createNotificationChannel(channel)
                builder = NotificationCompat.Builder(this, channel.id)
            } else {
                builder = NotificationCompat.Builder(this, "notifications")
            }
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.setContentTitle(title ?: getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(resources.getColor(R.color.colorPrimary, null))
                .setContentIntent(pendingIntent)

            notificationManager.notify(notificationId, builder.build())

        }
    }

}
