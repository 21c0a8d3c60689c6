package app.navigation

import android.content.Intent
import androidx.navigation.NavHostController
import org.zenmetix.mobile.ui.main.SetFirebaseNavigationKt

/**
 * Takes the user where a tapped push notification points: an intent that carries a notification
 * code opens the notification centre (and Intercom, for a support reply).
 */
class Navigator {
    fun navigate(intent: Intent, navController: NavHostController) {
        val extras = intent.extras ?: return
        if (extras.containsKey("notification_code")) {
            navController.navigate(SetFirebaseNavigationKt.getNotificationRoute(extras))
        }
    }
}
