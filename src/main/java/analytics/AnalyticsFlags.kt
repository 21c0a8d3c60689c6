package analytics

import app.event.model.EventTabItemModel
import app.event.model.EventsTab

/**
 * What one events screen leaves for another to pick up when it shows again: the events list
 * reloads when [shouldRefreshList] is set, swaps in [updatedEvent] when [shouldUpdateEvent] is set,
 * and shows the cancel-success dialog after [isEventCancelled]. The other names are the same flags
 * as the screens that set them call them.
 */
object AnalyticsFlags {
    /** The events list must reload its first page. */
    var shouldRefreshList: Boolean = false

    /** The events list must replace one item by [updatedEvent]. */
    var shouldUpdateEvent: Boolean = false
    var updatedEvent: EventTabItemModel? = null

    /** An event was just cancelled from the list; the list shows the success dialog once. */
    var isEventCancelled: Boolean = false

    var isEventEdited: Boolean = false
    var editedEvent: EventTabItemModel? = null

    /** The event details screen must reload its event. */
    var shouldRefreshEventDetails: Boolean = false

    /** The list tab the open event details screen was reached from. */
    var eventsTab: EventsTab? = null

    /** The event chosen in the list (for the periodic sign-up and sign-off screens). */
    var selectedEvent: EventTabItemModel? = null

    var isForYouVisited: Boolean = false

    /** A filter screen applied its filter. */
    var filterApplied: Boolean = false

    /** Set after an event was created or edited. */
    var shouldRefreshEvents: Boolean
        get() = shouldRefreshList
        set(value) { shouldRefreshList = value }

    /** Set after an event was cancelled with a reason. */
    var refreshEventList: Boolean
        get() = shouldRefreshList
        set(value) { shouldRefreshList = value }

    /** Set after the details screen updated the event's fields. */
    var eventUpdated: Boolean
        get() = shouldRefreshList
        set(value) { shouldRefreshList = value }

    /** Set after the user completed the profile from a list banner. */
    var profileUpdated: Boolean
        get() = shouldRefreshList
        set(value) { shouldRefreshList = value }

    var refreshEventDetails: Boolean
        get() = shouldRefreshEventDetails
        set(value) { shouldRefreshEventDetails = value }

    /** Set after a parent accepted or rejected the event shown in [updatedEventItem]. */
    var parentEventUpdated: Boolean
        get() = shouldUpdateEvent
        set(value) { shouldUpdateEvent = value }

    var updatedEventItem: EventTabItemModel?
        get() = updatedEvent
        set(value) { updatedEvent = value }

    /** Set when details of an event from a tab other than FOR_YOU were loaded ([eventTabItem]). */
    var isOtherTabVisited: Boolean
        get() = shouldUpdateEvent
        set(value) { shouldUpdateEvent = value }

    var eventTabItem: EventTabItemModel?
        get() = updatedEvent
        set(value) { updatedEvent = value }

    /** The tab the list was on when an event was opened. */
    var filter: EventsTab?
        get() = eventsTab
        set(value) { eventsTab = value }
}
