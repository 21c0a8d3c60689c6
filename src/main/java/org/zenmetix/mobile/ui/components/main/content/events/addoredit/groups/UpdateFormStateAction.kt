/*
 * Copies the current group selection from the view model's uiState into the form state held by its
 * dataSource, including whether each side has every class selected.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import kotlinx.coroutines.flow.StateFlow
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState

class UpdateFormStateAction(private val receiver: EventParticipantsGroupsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        var uiState: StateFlow<EventParticipantsGroupsUiState> = receiver.uiState
        // Fullness is a size check, not a membership check. With 3 high and 4 primary student
        // classes, 7 selected gives true and 6 gives false.
        var isSelectedFullStudentSchoolClasses =
            uiState.value.selectStudentListClass.size == uiState.value.studentListClassHigh.size + uiState.value.studentListClassPrimary.size

        var isSelectedFullParentSchoolClasses =
            uiState.value.selectParentListClass.size == uiState.value.parentListClassHigh.size + uiState.value.parentListClassPrimary.size

        var participantFormState = receiver.dataSource
        // formState is replaced by a modified copy, so the other form fields keep their values.
        participantFormState.formState = participantFormState.formState.copy(
            isSelectedFullStudentSchoolClasses = isSelectedFullStudentSchoolClasses,
            isSelectedFullParentSchoolClasses = isSelectedFullParentSchoolClasses,
            isSelectedEmployee = uiState.value.isSelectedEmployee,
            selectedStudentSchoolClasses = uiState.value.selectStudentListClass,
            selectedParentSchoolClasses = uiState.value.selectParentListClass
        )
    }
}
