// Stand-in for the Intercom Android SDK's Registration (who signs in to the messenger).
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var email: String? = null
        private set

    fun withEmail(email: String): Registration {
        this.email = email
        return this
    }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
