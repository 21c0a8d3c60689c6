/*
 * Logs the inbox click to Analytics first, then pushes homeNotificationsView onto the controller's
 * back stack, so logging precedes navigation.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator
import analytics.Analytics

class DashboardHomeAction1(val navigator: AppNavigator): NoArgAction {
    override fun invoke() {
        Analytics.logEvent("click_inbox")
        navigator.navigate("homeNotificationsView")
    }
}
