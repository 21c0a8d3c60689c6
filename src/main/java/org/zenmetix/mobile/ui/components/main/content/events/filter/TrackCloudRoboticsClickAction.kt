/*
 * Runs the wrapped action first and logs the click event only after it returns without throwing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics

internal class TrackCloudRoboticsClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
        Analytics.logEvent("click_event_swch_CR")
    }
}
