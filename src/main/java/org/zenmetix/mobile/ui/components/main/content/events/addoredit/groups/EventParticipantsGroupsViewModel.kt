package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import resource.AvatarResult
import resource.ErrorResource
import resource.LoadingResource
import resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.viewmodel.ViewModelHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.model.ClassItemModel
import app.eventfilter.EventFilterStateHolder
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState
import org.zenmetix.mobile.ui.utils.EnglishNameSchool

/**
 * Builds the class picker state from the repository event flow and the selections held in the
 * shared form state.
 */
class EventParticipantsGroupsViewModel(
    private val eventsAddOrEditDataSource: EventFilterStateHolder,
    private val repository: ViewModelHolder
) : ViewModel() {

    private val _state = MutableStateFlow(EventParticipantsGroupsUiState())
    val uiState: StateFlow<EventParticipantsGroupsUiState> = _state.asStateFlow()

    /**
     * Latest class lists from the last AvatarResult; each new result replaces them whole.
     */
    private var groups = listOf<ClassItemModel>()
    private var participants = listOf<ClassItemModel>()

    init {
        observeEvents()
    }

    /**
     * Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
     */
    private fun observeEvents() {
        val eventFlow = repository.eventFlow()
        eventFlow
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
    }

    /**
     * An error keeps the previously loaded lists and only changes the flags. Loading does not
     * clear isError.
     */
    private fun handleEvent(event: Resource) {
        when (event) {
            is ErrorResource -> {
                _state.update {
                    // Retry starts another collection of the event flow.
                    it.copy(isLoading = false, isError = true, onRetry = { observeEvents() })
                }
            }

            is LoadingResource -> {
                _state.update {
                    it.copy(isLoading = true)
                }
            }

            is AvatarResult -> {
                // Students fill the student lists, and parents fill the parent lists.
                val avatarItem = event.data
                groups = avatarItem.students
                participants = avatarItem.parents
                // Any type other than HIGH counts as primary. A select-all flag compares counts
                // only: 4 high classes with 4 selected sets it, 4 with 3 clears it, and no classes
                // with none selected also sets it. Lists are sorted by name.
                _state.update {
                    // "Select all" toggles compare how many classes of each school level exist and are selected
                    it.copy(
                        isLoading = false,
                        isSelectStudentAllPrimary =
                            groups.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }.size == eventsAddOrEditDataSource.formState.selectedStudentSchoolClasses.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }.size,
                        isSelectStudentAllHigh =
                            groups.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }.size == eventsAddOrEditDataSource.formState.selectedStudentSchoolClasses.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }.size,
                        isSelectParentAllPrimary =
                            participants.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }.size == eventsAddOrEditDataSource.formState.selectedParentSchoolClasses.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }.size,
                        isSelectParentAllHigh =
                            participants.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }.size == eventsAddOrEditDataSource.formState.selectedParentSchoolClasses.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }.size,
                        studentListClassHigh = groups.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }.sortedBy { it.name },
                        studentListClassPrimary = groups.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }
                            .sortedBy { it.name },
                        parentListClassHigh = participants.filter { it.schoolClassType == EnglishNameSchool.HIGH.name }
                            .sortedBy { it.name },
                        parentListClassPrimary = participants.filterNot { it.schoolClassType == EnglishNameSchool.HIGH.name }
                            .sortedBy { it.name },
                        selectStudentListClass = eventsAddOrEditDataSource.formState.selectedStudentSchoolClasses,
                        selectParentListClass = eventsAddOrEditDataSource.formState.selectedParentSchoolClasses,
                        isSelectedEmployee = eventsAddOrEditDataSource.formState.isSelectedEmployee,
                        saveButtonIsActive =
                            eventsAddOrEditDataSource.formState.selectedStudentSchoolClasses.isNotEmpty() ||
                                    eventsAddOrEditDataSource.formState.selectedParentSchoolClasses.isNotEmpty() ||
                                    eventsAddOrEditDataSource.formState.isSelectedEmployee
                    )
                }
            }
        }
    }

    /**
     * Only saveButtonIsActive is recomputed, and it reads the current UI state rather than the
     * form state.
     */
    fun refreshState() {
        _state.update {
            it.copy(
                saveButtonIsActive =
                    uiState.value.selectStudentListClass.isNotEmpty() ||
                            uiState.value.selectParentListClass.isNotEmpty() ||
                            uiState.value.isSelectedEmployee ||
                            !uiState.value.isSelectedEmployee
            )
        }
    }

}
