/*
 * Logs an analytics event, then navigates to the eventsAddView route with a fixed numeric
 * argument, so the log entry is recorded before navigation starts.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator
import analytics.Analytics

class DashboardEventsAction(val navigator: AppNavigator): NoArgAction {
    override fun invoke() {
        Analytics.logEvent("add_event_click")
        navigator.navigate("eventsAddView/-9223372036854775808")
    }
}
