/*
 * Invokes the wrapped action and, once it returns, logs the school-in-cloud click event.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics

internal class TrackSchoolInCloudClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
        Analytics.logEvent("click_event_swch_CS")
    }
}
