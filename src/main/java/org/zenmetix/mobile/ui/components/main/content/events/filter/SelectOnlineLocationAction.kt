/*
 * Choosing online logs an analytics event, sets the location to ONLINE, then passes false to
 * onStationary, ignoring the incoming flag.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics
import eventfilter.EventFilterLocation

internal class SelectOnlineLocationAction(
    private val onOnline: (EventFilterLocation) -> Unit,
    private val onStationary: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        Analytics.logEvent("event_online")
        onOnline.invoke(EventFilterLocation.ONLINE)
        onStationary.invoke(false)
    }
}
