/*
 * Receives intents for the main activity, hands each to the activity's Firebase navigation, then
 * may route it to the navigation controller as a deep link request.
 */
package org.zenmetix.mobile.ui.main

import android.content.Intent
import androidx.core.util.Consumer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.NavUri

class DeepLinkIntentListener(
    private val activity: MainActivity,
    private val navController: NavHostController
) : Consumer<Intent> {

    override fun accept(value: Intent) {

        val intent = value as Intent
        activity.handleFirebaseNavigation(intent, navController)

        // Only links with an "event/" part are handed to the navigation controller
        val hashId: String? =
            try {
                // A URI without the marker makes get(1) throw, which is caught as null; a null URI
                // also gives null.
                intent.data?.toString()?.split("event/")?.get(1)
            } catch (e: Exception) {
                null
            }

        if (hashId != null) {
            navController.handleDeepLink(NavDeepLinkRequest(NavUri(intent.data.toString()), intent.action, intent.type))
        }
    }
}
