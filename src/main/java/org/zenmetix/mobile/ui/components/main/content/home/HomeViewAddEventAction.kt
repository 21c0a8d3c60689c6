/*
 * Logs a banner-click analytics event, then navigates to the event-adding route with
 * Long.MIN_VALUE as its path argument.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import analytics.Analytics
import androidx.navigation.NavController

internal class HomeViewAddEventAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("click_banner_add_event_employee")
        navigator.navigate("eventsAddView/${Long.MIN_VALUE}")
    }
}
