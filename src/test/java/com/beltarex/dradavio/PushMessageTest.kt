/*
 * Feeds notification messages straight into the app's messaging service and reads what the shadow
 * NotificationManager shows. receive builds a RemoteMessage from the extras keys the messaging
 * library reads from the FCM intent, and it leaves out the title or the body when either is null.
 * The tests then check the channel, texts, icon, colour and tap intent, and how message ids map to
 * posted notifications.
 */
package com.beltarex.dradavio

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.beltarex.dradavio.device.fcm.DradavioFirebaseMessagingService
import com.beltarex.dradavio.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * setupService creates the service and runs its onCreate, so onMessageReceived can be called
     * directly.
     */
    private val service = Robolectric.setupService(DradavioFirebaseMessagingService::class.java)
    private val notifications get() = shadowOf(service.getSystemService(NotificationManager::class.java)!!)

    /** A notification message, keyed as the library reads the FCM intent's extras. */
    private fun receive(id: String, title: String?, body: String?) = service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("google.message_id", id)
        title?.let { putString("gcm.n.title", it) }
        body?.let { putString("gcm.n.body", it) }
    }))

    /** Job 8: a notification that opens MainActivity; a repeated id replaces it. */
    @Test
    fun messageShowsNotificationOpeningMainActivity() {
        receive("m1", "New tag", "A tag was signed")
        // The same message id arrives twice but leaves one notification, replaced in place, which
        // single() checks.
        receive("m1", "New tag", "A tag was signed")
        val notification = notifications.allNotifications.single()
        assertNotNull(service.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("notifications"))
        assertEquals("notifications", notification.channelId)
        assertEquals("New tag", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A tag was signed", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertEquals(service.getColor(R.color.colorPrimary), notification.color)
        // Auto-cancel removes the notification once it is tapped.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)

        // Each of two notifications opens the app, whichever is tapped first.
        receive("m4", "Other tag", "Another tag was signed")
        // Sending every content intent must start MainActivity once per notification, so the two
        // taps give two started activities in turn.
        notifications.allNotifications.forEach { it.contentIntent.send() }
        repeat(2) { assertEquals(MainActivity::class.java.name, shadowOf(service.application).nextStartedActivity.component!!.className) }
    }

    /** No title shows the app name; no body shows nothing. */
    @Test
    fun missingTitleUsesAppNameAndMissingBodyShowsNothing() {
        receive("m2", null, "Hello")
        // The ids differ, yet single() still passes: the message without a body posts nothing, so
        // only the m2 notification remains, titled with the app name.
        receive("m3", "Only a title", null)
        val notification = notifications.allNotifications.single()
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
