/*
 * Runs the wrapped action, then logs its click event; if the action throws, nothing is logged.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import analytics.Analytics

internal class TrackInspirationalClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
        Analytics.logEvent("click_event_swch_inspirational")
    }
}
