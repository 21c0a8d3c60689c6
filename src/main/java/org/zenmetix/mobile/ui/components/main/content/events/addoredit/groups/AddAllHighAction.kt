/*
 * Toggles every class whose schoolClassType is "HIGH" in or out of the student or parent
 * selection, choosing the list by participant type. It copies the current selection from the view
 * model's uiState and edits that copy. It then commits the copy, with the matching all-high flag,
 * into the view model's state through a compare-and-set retry loop. refreshState on the view model
 * runs last, after whichever branch was taken.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import kotlinx.coroutines.flow.StateFlow
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState
import app.profile.ParticipantType

// Deselects all high school classes when they are all selected, otherwise selects all of them
class AddAllHighAction(private val receiver: EventParticipantsGroupsViewModel) :
    Function1<ParticipantType, Unit> {
    override fun invoke(participantType: ParticipantType) {
        var classesMut: StateFlow<EventParticipantsGroupsUiState> = receiver.uiState
        var newSelectedClasses = if (participantType == ParticipantType.STUDENT) {
            classesMut.value.selectStudentListClass.toMutableList()
        } else {
            classesMut.value.selectParentListClass.toMutableList()
        }
        var state = receiver.state
        if (participantType == ParticipantType.STUDENT) {

            // HIGH entries are dropped in both branches, so deselecting leaves only the other
            // classes and selecting re-adds each HIGH class once, without duplicates.
            newSelectedClasses.removeIf { it.schoolClassType == "HIGH" }

            if (classesMut.value.isSelectStudentAllHigh) {
                // The branch follows the flag in the uiState snapshot. On a compareAndSet miss
                // only the other state fields are re-read, while the list stays as built above.
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectStudentAllHigh = false,
                        selectStudentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                // Example: selection [2B primary, 1A high] and groups holding high 1A and 3C give
                // [2B, 1A, 3C], with the high classes appended after the rest.
                val highClassesToAdd = receiver.groups.filter { it.schoolClassType == "HIGH" }
                newSelectedClasses.addAll(highClassesToAdd)
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectStudentAllHigh = true,
                        selectStudentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            }
        } else {

            newSelectedClasses.removeIf { it.schoolClassType == "HIGH" }

            if (classesMut.value.isSelectParentAllHigh) {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectParentAllHigh = false,
                        selectParentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                // Parent selections draw their high classes from participants rather than groups.
                val highClassesToAdd = receiver.participants.filter { it.schoolClassType == "HIGH" }
                newSelectedClasses.addAll(highClassesToAdd)
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectParentAllHigh = true,
                        selectParentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            }
        }
        receiver.refreshState()
    }
}
