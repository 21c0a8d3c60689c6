/*
 * Flips one class, found by id, in or out of the student or parent selection, then brings that
 * side's all-primary and all-high flags into line with the result. Candidates come from the view
 * model's groups for students and from participants for parents. The selection is copied from
 * uiState, edited and written back into state through compare-and-set loops. The list is committed
 * first and the two flags in a second, separate update. refreshState runs on every call, including
 * one whose id matches no candidate.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import kotlinx.coroutines.flow.StateFlow
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState
import app.profile.ParticipantType

class ToggleClassSelection(private val receiver: EventParticipantsGroupsViewModel) :
    Function2<Long, ParticipantType, Unit> {
    override fun invoke(classId: Long, participantType: ParticipantType) {
        var classes =
            if (participantType == ParticipantType.STUDENT) receiver.groups else receiver.participants

        var classesMut: StateFlow<EventParticipantsGroupsUiState> = receiver.uiState
        var newSelectedClasses =
            if (participantType == ParticipantType.STUDENT) classesMut.value.selectStudentListClass.toMutableList() else
                classesMut.value.selectParentListClass.toMutableList()
        // An id absent from the candidate list leaves both the selection and the flags untouched.
        var updatedClass = classes.firstOrNull { it.id == classId }

        if (updatedClass != null) {
            // Selecting an already selected class removes it, otherwise it is added
            var isClassAlreadySelected =
                newSelectedClasses.firstOrNull { it.id == updatedClass.id } != null
            if (isClassAlreadySelected) {
                newSelectedClasses.remove(updatedClass)
            } else {
                newSelectedClasses.add(updatedClass)
            }
            var state = receiver.state

            // Each loop retries when compareAndSet finds that the state changed since it was read,
            // keeping the other fields of that newer state.
            if (participantType == ParticipantType.STUDENT) {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        selectStudentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        selectParentListClass = newSelectedClasses
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            }
            // The view model's sameNonHighCount and sameHighCount recompute the flags from the
            // full candidate list against the new selection. The AddAll actions branch on these
            // flags later, so a single toggle keeps them in step.
            if (participantType == ParticipantType.STUDENT) {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectStudentAllPrimary = EventParticipantsGroupsViewModel.sameNonHighCount(
                            classes, newSelectedClasses
                        ),
                        isSelectStudentAllHigh = EventParticipantsGroupsViewModel.sameHighCount(
                            classes, newSelectedClasses
                        )
                    )
                    if (!state.compareAndSet(oldState, newState)) {
                        continue
                    }
                    break
                }
            } else {
                while (true) {
                    var oldState = state.value
                    var newState = oldState.copy(
                        isSelectParentAllPrimary = EventParticipantsGroupsViewModel.sameNonHighCount(
                            classes, newSelectedClasses
                        ),
                        isSelectParentAllHigh = EventParticipantsGroupsViewModel.sameHighCount(
                            classes, newSelectedClasses
                        )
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
