/*
 * Banner click handler that logs click_banner_event_with_funding to Analytics before it opens the
 * eventsFundingConditions route.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import analytics.Analytics
import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda30(private val navigator: NavHostController) : Function0<Unit> {

    override fun invoke() {
        Analytics.logEvent("click_banner_event_with_funding")
        navigator.navigate("eventsFundingConditions")
    }
}
