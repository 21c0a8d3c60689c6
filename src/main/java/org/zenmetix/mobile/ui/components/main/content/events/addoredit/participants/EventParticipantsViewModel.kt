package org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants

import androidx.lifecycle.ViewModel
import app.eventfilter.EventFilterStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.event.model.EventParticipantModel
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.state.EventParticipantsUiState

class EventParticipantsViewModel(private val eventsAddOrEditDataSource: EventFilterStateHolder) : ViewModel() {

    private val mutableUiState = MutableStateFlow(EventParticipantsUiState())
    val uiState: StateFlow<EventParticipantsUiState> = mutableUiState.asStateFlow()

    init {
        // Copies the holder's current uiStateFlow value once; later changes to that flow are not
        // carried into formState.
        eventsAddOrEditDataSource.formState = EventParticipantModel(
            isPublicEvent = eventsAddOrEditDataSource.uiStateFlow.value.isPublicEvent,
            maxNoOfParticipants = eventsAddOrEditDataSource.uiStateFlow.value.maxNoOfParticipants,
            isSelectedFullStudentSchoolClasses = eventsAddOrEditDataSource.uiStateFlow.value.isSelectedFullStudentSchoolClasses,
            isSelectedFullParentSchoolClasses  = eventsAddOrEditDataSource.uiStateFlow.value.isSelectedFullParentSchoolClasses,
            isSelectedEmployee                 = eventsAddOrEditDataSource.uiStateFlow.value.isSelectedEmployee,
            selectedStudentSchoolClasses       = eventsAddOrEditDataSource.uiStateFlow.value.selectedStudentSchoolClasses,
            selectedParentSchoolClasses        = eventsAddOrEditDataSource.uiStateFlow.value.selectedParentSchoolClasses
        )
    }

    // What the screen calls.

    /**
     * Shows the participants form held for the event (again after the groups step changed its
     * classes): public or not, the limit, the chosen classes and employees.
     */
    fun refresh() {
        val form = eventsAddOrEditDataSource.formState
        mutableUiState.update {
            it.copy(
                isLoading = false,
                isPublicEvent = form.isPublicEvent,
                chooseMaxPeopleEvent = form.maxNoOfParticipants > 0,
                maximumNumberOfParticipants = form.maxNoOfParticipants,
                selectedStudentListClass = form.selectedStudentSchoolClasses,
                selectedParentListClass = form.selectedParentSchoolClasses,
                isSelectedEmployee = form.isSelectedEmployee,
            )
        }
        updateSaveButtonActive()
    }

    /** The event is for the whole school (true) or for the chosen classes and employees. */
    fun setPublicEvent(isPublicEvent: Boolean) {
        eventsAddOrEditDataSource.formState = eventsAddOrEditDataSource.formState.copy(isPublicEvent = isPublicEvent)
        mutableUiState.update { it.copy(isPublicEvent = isPublicEvent) }
        updateSaveButtonActive()
    }

    /** Whether the number of participants is limited. */
    fun setChooseMaxPeopleEvent(choose: Boolean) {
        mutableUiState.update { it.copy(chooseMaxPeopleEvent = choose) }
        eventsAddOrEditDataSource.formState = eventsAddOrEditDataSource.formState.copy(
            maxNoOfParticipants = if (choose) uiState.value.maximumNumberOfParticipants else 0
        )
        updateSaveButtonActive()
    }

    /** The limit typed in (0 while the field is empty). */
    fun setMaximumNumberOfParticipants(number: Int) {
        mutableUiState.update { it.copy(maximumNumberOfParticipants = number) }
        eventsAddOrEditDataSource.formState = eventsAddOrEditDataSource.formState.copy(
            maxNoOfParticipants = if (uiState.value.chooseMaxPeopleEvent) number else 0
        )
        updateSaveButtonActive()
    }

    /**
     * Writes the choice into the event form: the event is then public or not (never undecided), and
     * no limit is sent as 0.
     */
    fun save() {
        val state = uiState.value
        val form = eventsAddOrEditDataSource.formState
        eventsAddOrEditDataSource.updateState(
            eventsAddOrEditDataSource.uiStateFlow.value.copy(
                isPublicEvent = state.isPublicEvent == true,
                maxNoOfParticipants = if (state.chooseMaxPeopleEvent) state.maximumNumberOfParticipants else 0,
                isSelectedFullStudentSchoolClasses = form.isSelectedFullStudentSchoolClasses,
                isSelectedFullParentSchoolClasses = form.isSelectedFullParentSchoolClasses,
                isSelectedEmployee = form.isSelectedEmployee,
                selectedStudentSchoolClasses = form.selectedStudentSchoolClasses,
                selectedParentSchoolClasses = form.selectedParentSchoolClasses,
            )
        )
    }

    fun updateSaveButtonActive() {
        mutableUiState.update { state ->
            val rule1 = state.selectedStudentListClass.isEmpty()
            val rule2 = state.selectedParentListClass.isEmpty()
            val rule3 = !state.isSelectedEmployee
            // isPublicEvent is nullable, so comparing with true treats null as not public.
            val rule4 = state.isPublicEvent == true
            // With a limit chosen, the default count of 0 keeps Save disabled until at least 1 is
            // entered; without a limit the count is ignored.
            val rule5 = state.chooseMaxPeopleEvent && state.maximumNumberOfParticipants >= 1
            val rule6 = !state.chooseMaxPeopleEvent
            // Someone must be invited (or the event is public) and the participant limit must be valid
            state.copy(saveButtonIsActive = (!(rule1 && rule2 && rule3) || rule4) && (rule5 || rule6))
        }
    }

}
