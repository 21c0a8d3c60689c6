// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this installation's
// registration token. There is no FCM server to issue one, so it is made once per process, until a
// new token is delivered to the messaging service (ACTION_NEW_TOKEN), which then is the token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    @Volatile
    internal var registrationToken: String = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
