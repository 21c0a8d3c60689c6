/*
 * Logs an analytics event only when the range toggle turns true, then forwards every value to the
 * callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics

internal class DisplayRangeStationaryAction(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            Analytics.logEvent("display_range_stationary_events")
        }
        callback.invoke(value)
    }
}
