/*
 * Keeps a working employee choice separate from the applied one, and both are stored on the shared
 * mapCommunityFilterDataSource. Init copies the applied value into the working one. Toggling flips
 * only the working value and republishes it. save copies the working value back to the applied
 * one, so leaving without save keeps the applied choice. uiState mirrors the data source through
 * syncState.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant

import androidx.lifecycle.ViewModel
import app.eventfilter.ParticipantFilterState as MapCommunityFilterDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapParticipantsGroupsViewModel(
    private val mapCommunityFilterDataSource: MapCommunityFilterDataSource
) : ViewModel() {

    private val _uiState: MutableStateFlow<MapParticipantsGroupsUiState> =
        MutableStateFlow(MapParticipantsGroupsUiState())
    val uiState: StateFlow<MapParticipantsGroupsUiState> = _uiState.asStateFlow()

    init {
        // Start from the currently applied employee selection
        mapCommunityFilterDataSource.isSelectedEmployee =
            mapCommunityFilterDataSource.appliedIsSelectedEmployee
        syncState()
    }

    /**
     * Copies the data source into the state and clears isLoading; isGeneralError and lastSendToApi
     * keep their previous values.
     */
    fun syncState() {
        _uiState.update {
            it.copy(
                isLoading = false,
                selectParentListClass = mapCommunityFilterDataSource.selectParentListClass,
                isSelectedEmployee = mapCommunityFilterDataSource.isSelectedEmployee,
            )
        }
    }

    /** Turns the "all employees" choice on or off on this screen. */
    fun clickChooseTeamSwc() {
        mapCommunityFilterDataSource.isSelectedEmployee = !mapCommunityFilterDataSource.isSelectedEmployee
        syncState()
    }

    /** Hands the employees choice back to the community filter screen. */
    fun save() {
        mapCommunityFilterDataSource.appliedIsSelectedEmployee = mapCommunityFilterDataSource.isSelectedEmployee
    }
}
