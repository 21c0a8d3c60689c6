package org.zenmetix.mobile.ui.components.main.content.events.list

import org.zenmetix.mobile.ui.components.main.content.events.list.state.BottomSheetViewTypeState

private class EventsViewToggleParticipation(
    private val viewModel: EventsViewModel,
) : (Long, Boolean, Boolean) -> Unit {
    override fun invoke(eventId: Long, isParticipant: Boolean, isFull: Boolean) {
        val findEvent = viewModel.findEvent(eventId)
        // Leaving an event, or any event without a positive limit (missing event or null limit
        // counts as 0), toggles directly. Joining a limited event that is not full shows the
        // max-participant sheet. Joining a full one does nothing here.
        if ((findEvent?.maxPeopleParticipating ?: 0) > 0 && !isParticipant) {
            if (!isFull) {
                viewModel.findEvent(eventId)
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    bottomSheetViewType = BottomSheetViewTypeState.EVENT_WITH_MAX_PARTICIPANT,
                )
            }
        } else {
            viewModel.toggleParticipation(isParticipant = isParticipant)
        }
    }
}
