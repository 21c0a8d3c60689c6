package org.zenmetix.mobile.ui.components.main.content.events.list.state

/** The bottom sheet the events list shows, if any (null in the state means none). */
enum class BottomSheetViewTypeState {
    CANCEL_EVENT,
    EVENT_WITH_MAX_PARTICIPANT,
    LIST_OF_PARTICIPANTS_IS_FULL,
    BLOCK_FILTER,
}
