/*
 * Toggles every class whose schoolClassType is not "HIGH" in or out of the student or parent
 * selection, so a class with any other type value counts as primary here. The current selection is
 * copied from the view model's uiState and edited. It is then written, with the matching
 * all-primary flag, into the view model's state by a compare-and-set loop that retries when
 * another write lands between reading and setting. refreshState is called at the end on every
 * path.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import kotlinx.coroutines.flow.StateFlow
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState
import app.profile.ParticipantType

// Deselects all primary school classes when they are all selected, otherwise selects all of them
class AddAllPrimaryAction(private val receiver: EventParticipantsGroupsViewModel) :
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

            // Only HIGH entries are kept at first, so deselecting clears every primary class and
            // selecting adds each one back exactly once.
            newSelectedClasses.removeIf { it.schoolClassType != "HIGH" }

            // The branch follows the isSelectStudentAllPrimary flag from the uiState snapshot, not
            // a count of the list itself.
            if (classesMut.value.isSelectStudentAllPrimary) {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectStudentAllPrimary = false,
                        selectStudentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                // Example: selection [1A high, 2B primary] and groups holding primary 2B and 4D
                // give [1A, 2B, 4D].
                val otherClassesToAdd = receiver.groups.filter { it.schoolClassType != "HIGH" }
                newSelectedClasses.addAll(otherClassesToAdd)
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectStudentAllPrimary = true,
                        selectStudentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            }
        } else {

            newSelectedClasses.removeIf { it.schoolClassType != "HIGH" }

            // Parent selections use the parent flag and list, and draw their candidates from
            // participants instead of groups.
            if (classesMut.value.isSelectParentAllPrimary) {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectParentAllPrimary = false,
                        selectParentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                val otherClassesToAdd = receiver.participants.filter { it.schoolClassType != "HIGH" }
                newSelectedClasses.addAll(otherClassesToAdd)
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectParentAllPrimary = true,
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
