// Stand-in for the Intercom Android SDK's Registration: the identity an identified user logs in with.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var email: String? = null
        private set

    fun withEmail(email: String): Registration = apply { this.email = email }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
