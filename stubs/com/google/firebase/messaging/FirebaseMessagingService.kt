// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a service that turns the
// intents FCM delivers into callbacks. An intent with action ACTION_MESSAGING_EVENT carries a
// message in its extras (see RemoteMessage) and calls onMessageReceived; one with ACTION_NEW_TOKEN
// carries the new registration token in EXTRA_TOKEN and calls onNewToken. The host or a test starts
// the service with such an intent.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let {
                FirebaseMessaging.getInstance().registrationToken = it
                onNewToken(it)
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
