package app.event.model

/**
 * The chips of the events list; each chooses which events the list loads.
 */
enum class EventsTab {
    FOR_YOU,
    ALL_EVENTS,
    PARTICIPATE_EVENTS,
    MY_EVENTS,
    MY_CHILD_EVENTS,
}
