// Stand-in for the Intercom Android SDK's Intercom client: no messenger UI and no network. It keeps
// what the app asked of it (the identified user, the user hash, logged events, the spaces presented)
// so the host and tests can see it.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val apiKey: String, val appId: String) {

    /** The user given to loginIdentifiedUser; null when logged out. */
    var identifiedUser: Registration? = null
        private set

    var userHash: String? = null
        private set

    /** Names given to logEvent, in order. */
    val loggedEvents = mutableListOf<String>()

    /** Spaces given to present, in order. */
    val presentedSpaces = mutableListOf<IntercomSpace>()

    fun loginIdentifiedUser(registration: Registration) {
        identifiedUser = registration
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun logEvent(name: String) {
        loggedEvents += name
    }

    fun present(space: IntercomSpace = IntercomSpace.Home) {
        presentedSpaces += space
    }

    /** Forgets the identified user and hash, as a logout does. */
    fun logout() {
        identifiedUser = null
        userHash = null
    }

    companion object {
        @Volatile
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(apiKey, appId)
        }

        /** The client set up by initialize; like the SDK, it fails before initialize. */
        @JvmStatic
        fun client(): Intercom = client ?: error("Intercom.initialize must be called before Intercom.client()")
    }
}
