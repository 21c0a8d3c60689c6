// Stand-in for the Firebase holder that hands out the default app once it is initialised.
package firebase

import com.google.firebase.FirebaseApp

class FirebaseAppHolder private constructor() {
    lateinit var app: FirebaseApp

    fun initialize() {
        app = FirebaseApp.getInstance()
    }

    companion object {
        private val instance = FirebaseAppHolder()

        @JvmStatic
        fun getInstance(): FirebaseAppHolder = instance
    }
}
