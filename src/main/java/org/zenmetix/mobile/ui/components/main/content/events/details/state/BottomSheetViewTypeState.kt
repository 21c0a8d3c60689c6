package org.zenmetix.mobile.ui.components.main.content.events.details.state

/**
 * The sheet the event details screen shows over the page: the discussion, the participants of the
 * shown date, the blocked-profile notice, the participant-limit notices and the cancel confirmation.
 */
enum class BottomSheetViewTypeState {
    EVENT_DISCUSSION,
    PARTICIPANTS_VIEW,
    PROFILE_BLOCKED_VIEW,
    EVENT_WITH_MAX_PARTICIPANT,
    LIST_OF_PARTICIPANT_IS_FULL,
    CANCEL
}
