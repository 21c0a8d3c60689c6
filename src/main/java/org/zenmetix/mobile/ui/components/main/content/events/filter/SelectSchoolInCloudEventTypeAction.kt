/*
 * Logs a click event, then selects the SCHOOL_IN_CLOUD category through the callback; each
 * invocation logs, repeats included.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics
import eventfilter.EventFilterType

internal class SelectSchoolInCloudEventTypeAction(private val callback: (EventFilterType) -> Unit) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("click_event_swch")
        callback.invoke(EventFilterType.SCHOOL_IN_CLOUD)
    }
}
