package org.zenmetix.mobile.ui.main

import android.content.Intent

import t3.B_2

class DeepLinkIntentListener(
    private val activity: MainActivity,
    private val navController: B_2
) : N1.a_2 {

    override fun a(value: Any) {

        val intent = value as Intent
        activity.handleFirebaseNavigation(intent, navController)

        // Only links with an "event/" part are handed to the navigation controller
        val hashId: String? =
            try {
                // For data "a/event/b", split gives ["a/", "b"]. Without "event/", get(1) throws
                // and hashId becomes null.
                intent.data?.toString()?.split("event/")?.get(1)
            } catch (e: Exception) {
                null
            }

        if (hashId != null) {
            navController.o(intent)
        }
    }
}
