package org.zenmetix.mobile.ui.components.main.content.events.details.components

// Key lookup for a list laid out without keys; fails if ever called.
class EventDatesCarouselThrowing protected constructor() : (Int) -> Any? {
    /**
     * Every call throws, whatever the index.
     */
    override fun invoke(_index: Int): Any? {
        throw NullPointerException()
    }
}
