/*
 * Runs the community filter screen by editing a draft selection held in the shared participant
 * filter object. On creation, the applied filter is copied into the draft. updateView turns the
 * draft into display strings, and saving copies the draft back as the applied filter. Two toolbar
 * flows get a flag for the back/clear button and the active-filter count.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.ParticipantFilterState
import app.usecase.SessionRoleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.state.MapCommunityUiFilterState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import org.zenmetix.mobile.ui.utils.schoolName

class MapCommunityFilterViewModel(
    val mapCommunityFilterDataSource: ParticipantFilterState,
    private val toolbarDataSource: ToolbarDataSource,
    private val scope: SessionRoleUseCase
) : ViewModel() {

    /**
     * Starts from the default state, and each updateView call replaces it with a new state object.
     */
    private val uiState: MutableStateFlow<MapCommunityUiFilterState> = MutableStateFlow(
        MapCommunityUiFilterState()
    )

    val uiStateFlow: StateFlow<MapCommunityUiFilterState> = uiState.asStateFlow()

    init {
        with(mapCommunityFilterDataSource) {
            // Seeds the draft from the applied filter, so the screen opens showing what is in
            // effect; in this class, only saveFilterAndUpdateList writes the draft back.
            selectedGroups = parents
            selectedStudents = employees
            isDirty = employeeChecked
            updateView()
            showClearButton()
        }
    }

    fun showClearButton() {
        viewModelScope.launch(Dispatchers.IO) {
            // True when either joined string has text or the team switch is on. It is read from
            // the latest UI state, so it reflects the most recent updateView.
            toolbarDataSource.showBackButton.emit(
                (uiStateFlow.value.studentsString.isNullOrEmpty().not() || uiStateFlow.value.classesString.isNullOrEmpty()
                        .not() || uiStateFlow.value.chooseTeamSwc)
            )
        }
    }

    fun updateView() = with(mapCommunityFilterDataSource) {
        uiState.update {
            // joinToString uses its default ", " separator, so two groups give "<grade> <name>,
            // <grade> <name>"; an empty selection gives an empty string.
            val classes = selectedGroups.joinToString { "${it.grade} ${schoolName(it.schoolClassType)}" }
            val students = selectedStudents.joinToString { it.name }
            val isDirty = isDirty
            val roleKind = scope.resolveRoleKind()
            // Kept from the previous state. Any field not passed below takes its constructor
            // default in the new state.
            val showClearButton = it.showClearButton
            MapCommunityUiFilterState(
                classesString = classes,
                categoriesString = students,
                chooseTeamSwc = isDirty,
                showClearButton = showClearButton,
                userRole = roleKind
            )
        }
        // Runs after the update, so the toolbar flag is computed from the new strings.
        showClearButton()
    }

    fun setFilterCountInToolbarIcon() {
        viewModelScope.launch(Dispatchers.IO) {
            // The filter object does the counting. When saveFilterAndUpdateList calls this, the
            // count covers the values it has just written.
            toolbarDataSource.toolbarIcon.emit(mapCommunityFilterDataSource.countActiveFilters())
        }
    }

    /**
     * Applies the choices made on this screen and its pickers (classes, participants, categories)
     * as the community filter, then shows the new filter count on the toolbar icon. The map and the
     * community list read the applied filter when they come back to the screen.
     */
    fun saveFilterAndUpdateList() = with(mapCommunityFilterDataSource) {
        // Reverses the copy in init: the draft becomes the applied filter before the count is
        // emitted.
        parents = selectedGroups
        employees = selectedStudents
        employeeChecked = isDirty
        setFilterCountInToolbarIcon()
    }
}
