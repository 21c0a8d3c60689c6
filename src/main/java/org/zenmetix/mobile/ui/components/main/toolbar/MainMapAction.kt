/*
 * Logs a map-specific analytics event, then navigates to the same eventsAddView route and fixed
 * argument used by DashboardEventsAction, logging first.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator
import analytics.Analytics

class MainMapAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        Analytics.logEvent("add_event_click_map_event")
        navigator.navigate("eventsAddView/-9223372036854775808")
    }
}
