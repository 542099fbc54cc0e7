/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived logs each payload, and only a
 * message with a notification payload produces a system notification; tapping it relaunches the
 * splash screen in a fresh task. onNewToken stores a refreshed registration token through
 * SessionPreferences. showNotification posts on CHANNEL_ID, and on Android 8 and later a channel
 * with that id has to be registered before a notification posted to it is shown.
 */
package com.valviren.saf_instant.component.service

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity

import timber.log.Timber

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Timber.d("From: ${remoteMessage?.from}")

        // Check if message contains a data payload.
        remoteMessage?.data?.let {
            Timber.d("Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage?.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")

        }

        // Build and show a notification from the notification payload.
        // Only messages with a notification payload produce a visible notification; data-only
        // messages are just logged.
        remoteMessage?.notification?.apply {
            // Inside apply the receiver is the RemoteMessage.Notification, so the id is that
            // object's hash code; two messages that hash alike replace each other's notification.
            val id = hashCode()
            // A null or empty title becomes an empty string, so showNotification always gets a
            // non-null String; the body is handled the same way.
            val title = if(title.isNullOrEmpty()) "" else {
                title!!
            }

            val body = if(body.isNullOrEmpty()) "" else {
                body!!
            }

            val intent = Intent(this@AppFirebaseMessagingService, SplashscreenActivity::class.java)
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK drops
            // any existing task so the splash screen starts from scratch.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
            // PendingIntent that is updated in place.
            val pendingIntent = PendingIntent.getActivity(
                this@AppFirebaseMessagingService, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            showNotification(id, title, body, pendingIntent)

        }

    }

    override fun onNewToken(token: String?) {
        Timber.d("Refreshed token: " + token)

        token?.apply {
            // The token is saved only when it is non-null.
            SessionPreferences.notificationToken(this@AppFirebaseMessagingService, this)
        }

    }

    fun showNotification(id: Int, title: String, body: String, intent: PendingIntent) {

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(NotificationManagerCompat.from(this)) {
            // Posting with an id that is already shown replaces that notification.
            notify(id, builder.build())
        }



    }

    companion object {
        val CHANNEL_ID = "CHANNEL_SAF_INSTANT"
    }
}
