/*
 * Logs the show-all-events analytics event, then navigates to the events route, so the event is
 * recorded before navigation is attempted.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import analytics.Analytics
import androidx.navigation.NavController

internal class HomeViewEventsNavigation(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("show_all_events")
        navigator.navigate("eventsView")
    }
}
