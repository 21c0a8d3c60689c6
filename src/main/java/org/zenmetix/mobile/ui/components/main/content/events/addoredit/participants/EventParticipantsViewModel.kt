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
            selectedStudentListClass           = eventsAddOrEditDataSource.uiStateFlow.value.selectedStudentSchoolClasses,
            selectedParentListClass            = eventsAddOrEditDataSource.uiStateFlow.value.selectedParentSchoolClasses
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
