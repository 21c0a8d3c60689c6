package org.zenmetix.mobile.ui.components.main.content.events.details.components

import org.zenmetix.mobile.ui.components.main.content.events.details.state.EventDetailsDateUi

/**
 * Content-type lookup for the carousel: every index maps to null, so all items share one type.
 */
class EventDatesCarouselContentType(
    private val keyNull: EventDatesCarouselKeyNull,
    private val dates: List<EventDetailsDateUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only for its bounds check; no content type is used.
        dates[index]
        return null
    }
}
