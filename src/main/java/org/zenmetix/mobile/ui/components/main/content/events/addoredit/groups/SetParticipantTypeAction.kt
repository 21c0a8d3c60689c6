/*
 * Stores the chosen participant type in showBottomSheetChooseClassView, the reverse of
 * ClearSelectionAction, which sets it back to null.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import app.profile.ParticipantType

class SetParticipantTypeAction(private val receiver: EventParticipantsGroupsViewModel) :
    Function1<ParticipantType, Unit> {
    override fun invoke(participantType: ParticipantType) {
        var state = receiver.state
        while (true) {
            var oldState = state.value
            var newState = oldState.copy(showBottomSheetChooseClassView = participantType)
            // A failed compareAndSet means the state changed after it was read, so the copy is
            // rebuilt.
            if (!state.compareAndSet(oldState, newState)) {
                continue
            }
            break
        }
    }
}
