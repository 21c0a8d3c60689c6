// Stand-in for the Intercom Android SDK (io.intercom.android.sdk.Intercom), which is not served:
// keeps who is signed in to the messenger and what was asked of it, and shows nothing.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    var registration: Registration? = null
        private set
    var userHash: String? = null
        private set
    var lastPresented: IntercomSpace? = null
        private set
    val loggedEvents = mutableListOf<String>()

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun logout() {
        registration = null
        userHash = null
    }

    fun present(space: IntercomSpace) {
        lastPresented = space
    }

    fun logEvent(name: String) {
        loggedEvents += name
    }

    companion object {
        private val instance = Intercom()
        var apiKey: String? = null
            private set
        var appId: String? = null
            private set

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            this.apiKey = apiKey
            this.appId = appId
        }

        @JvmStatic
        fun client(): Intercom = instance
    }
}
