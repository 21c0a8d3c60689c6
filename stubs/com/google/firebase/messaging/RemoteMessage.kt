// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the extras of the delivering
// intent: the notification part comes from the FCM wire keys "gcm.notification.title" and
// "gcm.notification.body" (absent keys mean no notification part); every other string extra whose
// key does not start with "gcm." or "google." is the message's data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("gcm.") || it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() {
            val title = bundle.getString(KEY_TITLE)
            val body = bundle.getString(KEY_BODY)
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification(val title: String?, val body: String?)

    companion object {
        const val KEY_TITLE = "gcm.notification.title"
        const val KEY_BODY = "gcm.notification.body"
    }
}
