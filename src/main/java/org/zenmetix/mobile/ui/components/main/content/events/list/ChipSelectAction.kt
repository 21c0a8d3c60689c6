/*
 * Wraps a chosen events tab so that a chip's click handler can pass that tab to the selection
 * callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import app.event.model.EventsTab

internal class ChipSelectAction(
    private val eventType: EventsTab,
    private val updateSelectedChipType: (EventsTab) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        updateSelectedChipType(eventType)
    }
}
