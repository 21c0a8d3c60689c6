/*
 * Logs a community click event, then selects the SOCIAL category through the callback, on every
 * invocation.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics
import eventfilter.EventFilterType

internal class SelectSocialEventTypeAction(private val callback: (EventFilterType) -> Unit) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("click_event_community")
        callback.invoke(EventFilterType.SOCIAL)
    }
}
