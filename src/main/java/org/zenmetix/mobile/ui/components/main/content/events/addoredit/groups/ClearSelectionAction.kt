/*
 * Clears the participant type held in showBottomSheetChooseClassView by setting it to null,
 * retrying the compare-and-set until no concurrent state write intervenes.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

class ClearSelectionAction(private val receiver: EventParticipantsGroupsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        var state = receiver.state
        while (true) {
            var oldState = state.value
            var newState = oldState.copy(showBottomSheetChooseClassView = null)
            if (!state.compareAndSet(oldState, newState)) {
                continue
            }
            break
        }
    }
}
