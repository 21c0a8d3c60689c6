package org.zenmetix.mobile.ui.components.main.content.events.list

import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState

internal class EventsViewToggleParticipation(
    private val viewModel: EventsViewModel,
) : (Long, Boolean, Boolean) -> Unit {
    override fun invoke(eventId: Long, isParticipant: Boolean, isFull: Boolean) {
        val findEvent = viewModel.findEvent(eventId)
        // Leaving an event, or any event without a positive limit (missing event or null limit
        // counts as 0), toggles directly. Joining a limited event that is not full shows the
        // max-participant sheet. Joining a full one is sent as it is, and the server's
        // event_date_full answer shows the participants-full sheet.
        if ((findEvent?.maxPeopleParticipating ?: 0) > 0 && !isParticipant) {
            if (!isFull) {
                viewModel.findEvent(eventId)
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    bottomSheetViewType = BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT,
                )
            } else {
                viewModel.joinOrQuitEvent(isParticipant = false)
            }
        } else {
            viewModel.joinOrQuitEvent(isParticipant = isParticipant)
        }
    }
}
