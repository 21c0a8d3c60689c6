/*
 * Holds the screen state for choosing which student and parent classes, and whether employees,
 * take part in an event. Data comes from repository.eventFlow(), which is collected in
 * viewModelScope from init. Each successful result is split by school level into name-sorted high
 * and primary lists and merged with the selections already stored in the event form. Selection,
 * select-all, bottom-sheet and save actions are handed to helper objects that receive this view
 * model and work through its exposed state and dataSource. refreshState recomputes only the save
 * button flag from the selections held in the UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource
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
import app.profile.ParticipantType
import app.schoolclass.model.SchoolClassesModel
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state.EventParticipantsGroupsUiState
import org.zenmetix.mobile.ui.utils.EnglishNameSchool

class EventParticipantsGroupsViewModel(
    private val eventsAddOrEditDataSource: EventFilterStateHolder,
    private val repository: ViewModelHolder
) : ViewModel() {

    /**
     * This is the single source of UI state. It is exposed read-only as uiState and writable as
     * state for the action helpers.
     */
    private val _state = MutableStateFlow(EventParticipantsGroupsUiState())
    val uiState: StateFlow<EventParticipantsGroupsUiState> = _state.asStateFlow()

    /**
     * These hold the last loaded student and parent classes. Both are replaced whole on every
     * successful result and stay empty until the first one arrives.
     */
    var groups = listOf<ClassItemModel>()
    var participants = listOf<ClassItemModel>()

    init {
        // Collection starts at construction, so Loading or a result can arrive before the screen
        // subscribes; the StateFlow keeps the latest state for it.
        observeEvents()
    }

    private fun observeEvents() {
        val eventFlow = repository.eventFlow()
        // launchIn ties the collection to viewModelScope, so it stops when the view model is
        // cleared; the returned Job is not kept.
        eventFlow
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
    }

    /**
     * An error keeps the previously loaded lists and only changes the flags. Loading does not
     * clear isGeneralError.
     */
    private fun handleEvent(event: Resource<SchoolClassesModel>) {
        when (event) {
            is ErrorResource -> {
                _state.update {
                    // The retry callback calls observeEvents again, which starts another
                    // collection of eventFlow alongside any collection that is still running.
                    it.copy(isLoading = false, isGeneralError = true, lastSendToApi = { observeEvents() })
                }
            }

            is LoadingResource -> {
                _state.update {
                    it.copy(isLoading = true)
                }
            }

            is AvatarResult -> {
                // Students fill groups and parents fill participants. Both lists hold classes that
                // are split below by whether schoolClassType equals HIGH's name.
                val avatarItem = event.data
                groups = avatarItem.students
                participants = avatarItem.parents
                // Example: four student classes, one high and three primary, with three primary
                // classes selected, give isSelectStudentAllPrimary true and isSelectStudentAllHigh
                // false. Because only sizes are compared, a level with no classes and none
                // selected also counts as all selected.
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
    // What the screen and its actions use.

    /** The state, which the selection actions change. */
    val state: MutableStateFlow<EventParticipantsGroupsUiState> get() = _state

    /** The event form the choice is saved to. */
    val dataSource: EventFilterStateHolder get() = eventsAddOrEditDataSource

    /**
     * Each action builds a new helper around this view model and invokes it straight away with the
     * given arguments.
     */
    fun clickClassItem(classId: Long, participantType: ParticipantType) = ToggleClassSelection(this)(classId, participantType)
    fun clickAddAllHigh(participantType: ParticipantType) = AddAllHighAction(this)(participantType)
    fun clickAddAllPrimary(participantType: ParticipantType) = AddAllPrimaryAction(this)(participantType)
    fun showBottomSheetChooseClassView(participantType: ParticipantType) = SetParticipantTypeAction(this)(participantType)
    fun hideBottomSheetChooseClassView() = ClearSelectionAction(this)()
    fun saveChoose() = UpdateFormStateAction(this)()
    fun clickSelectedEmployee() = EventParticipantsGroupsViewLambda10(this)()
    fun onSelectionChanged() = refreshState()
    /**
     * Only the error flag is lowered; the loaded lists and the retry callback stay as they were.
     */
    fun clearGeneralError() = _state.update { it.copy(isGeneralError = false) }

    /**
     * Example: with both selection lists empty and isSelectedEmployee false, the button becomes
     * inactive; selecting a single parent class is enough to make it active again.
     */
    fun refreshState() {
        _state.update {
            it.copy(
                saveButtonIsActive =
                    uiState.value.selectStudentListClass.isNotEmpty() ||
                            uiState.value.selectParentListClass.isNotEmpty() ||
                            uiState.value.isSelectedEmployee
            )
        }
    }

    companion object {
        /**
         * This is the same test as the ClickAddAllHigh objects use, so any other schoolClassType
         * value counts as primary.
         */
        private fun isHigh(schoolClass: ClassItemModel) = schoolClass.schoolClassType == EnglishNameSchool.HIGH.name

        /** Every primary (not high school) class of [classes] is selected: the counts match. */
        fun sameNonHighCount(classes: List<ClassItemModel>, selected: List<ClassItemModel>): Boolean =
            classes.filterNot(::isHigh).size == selected.filterNot(::isHigh).size

        /** Every high school class of [classes] is selected: the counts match. */
        fun sameHighCount(classes: List<ClassItemModel>, selected: List<ClassItemModel>): Boolean =
            classes.filter(::isHigh).size == selected.filter(::isHigh).size
    }
}
