/*
 * Logs the news-inbox click, then navigates to homeNotificationsView, the same route
 * DashboardHomeAction1 opens, under a different event name.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator
import analytics.Analytics

class DashboardNewsDetailsAction2(val navigator: AppNavigator): NoArgAction {
    override fun invoke() {
        Analytics.logEvent("click_inbox_news")
        navigator.navigate("homeNotificationsView")
    }
}
