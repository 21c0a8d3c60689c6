/*
 * Logs an analytics event and selects EventFilterLocation.STATIONARY, ignoring the Boolean
 * argument, so a false value also selects stationary.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics
import eventfilter.EventFilterLocation

internal class SelectStationaryLocationAction(private val callback: (EventFilterLocation) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        Analytics.logEvent("event_stationary")
        callback.invoke(EventFilterLocation.STATIONARY)
    }
}
