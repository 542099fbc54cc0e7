package com.valviren.saf_instant.component.util

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences

import timber.log.Timber

class NotificationUtil {

    companion object {
        /**
         * Asks Firebase Messaging for this install's token and stores it in the session, where
         * AppFirebaseMessagingService.onNewToken also stores a refreshed one.
         */
        fun getToken() {
            val context = FirebaseApp.getInstance().applicationContext
            FirebaseMessaging.getInstance().getToken { token ->
                Timber.d("Notification token: " + token)
                SessionPreferences.notificationToken(context, token)
            }
        }
    }
}
