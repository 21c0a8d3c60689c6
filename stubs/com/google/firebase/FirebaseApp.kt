// Stand-in for Firebase's FirebaseApp: the default app, which the analytics stand-in hangs off.
package com.google.firebase

class FirebaseApp private constructor() {
    companion object {
        private val default = FirebaseApp()

        @JvmStatic
        fun getInstance(): FirebaseApp = default
    }
}
