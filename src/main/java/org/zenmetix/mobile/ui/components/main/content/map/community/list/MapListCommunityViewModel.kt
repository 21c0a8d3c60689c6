/*
 * Keeps the community list state for the map screen and exposes it as a read-only StateFlow. It
 * needs two navigation arguments from SavedStateHandle. loadCommunities either builds a filtered
 * geometry search or a search by list id, and stores the resulting paged flow in the state. The
 * filtered path also counts active filters off the main thread and sends that count to the toolbar
 * icon. Nothing loads until a caller invokes loadCommunities or resetFilter.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.eventfilter.ParticipantFilterState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.zenmetix.mobile.ui.components.main.content.map.community.list.state.MapListCommunityUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

import app.usecase.EventsSearchParams
import app.usecase.MapUseCase
import app.usecase.SessionRoleUseCase

import db.UserRole

class MapListCommunityViewModel(
    savedStateHandle: SavedStateHandle,
    private val mapCommunityFilterDataSource: ParticipantFilterState,
    private val toolbarDataSource: ToolbarDataSource,
    private val filterUseCase: MapUseCase,
    private val userRoleProvider: SessionRoleUseCase,
) : ViewModel() {
    private val uiState: MutableStateFlow<MapListCommunityUiState> =
        MutableStateFlow(MapListCommunityUiState())
    val uiStateFlow: StateFlow<MapListCommunityUiState> =
        uiState.asStateFlow()

    /**
     * checkNotNull throws at construction if the argument is absent. An empty string is allowed
     * and makes loadCommunities use the list-id search.
     */
    private val geometryLastSearch: String = checkNotNull(savedStateHandle.get<String>("geometryLastSearch"))

    private val userListId: String = checkNotNull(savedStateHandle.get<String>("userListId"))

    /**
     * Only refreshView changes; the current paging flow and filter flag are kept.
     */
    fun setLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(
                refreshView = isLoading,
            )
        }
    }

    fun loadCommunities() {
        if (geometryLastSearch.isNotEmpty()) {
            // Ids are joined with commas, for example 3 and 7 become "3,7"; an empty selection
            // gives "". Parent ids go to classesIds and employee ids go to listTagsIds.
            val selectedClassIds = mapCommunityFilterDataSource.parents.map { it.id }.joinToString(separator = ",")
            val selectedUserIds = mapCommunityFilterDataSource.employees.map { it.id }.joinToString(separator = ",")
            val userType = when (
                userRoleProvider.resolveRoleKind()
            ) {
                // Students send no user type, and every other role sends the filter's role label.
                UserRole.student -> null
                else -> mapCommunityFilterDataSource.buildRoleLabel()
            }
            // Each call replaces the paging flow with a new one. cachedIn keeps its loaded pages
            // in viewModelScope so collectors can collect again without a new request.
            uiState.update {
                it.copy(
                    lastSendToApi = filterUseCase
                        .loadMap(
                            EventsSearchParams(
                                geometryLastSearch = geometryLastSearch,
                                classesIds = selectedClassIds,
                                listTagsIds = selectedUserIds,
                                userTypeIn = userType,
                                addressIsNull = false,
                                hasMapAllowed = true,
                            ),
                        ).cachedIn(viewModelScope),
                )
            }
            // The filter count runs on IO after the new flow is stored. isFiltersActive is true
            // only when the count is above zero, and the same count is emitted to the toolbar
            // icon.
            viewModelScope.launch(Dispatchers.IO) {
                val count = mapCommunityFilterDataSource.countActiveFilters()
                uiState.update {
                    it.copy(
                        isFiltersActive = count > 0,
                    )
                }
                toolbarDataSource.toolbarIcon.emit(count)
            }
        } else {
            // Without a search geometry the community list is loaded by its id.
            uiState.update {
                // This branch leaves isFiltersActive and the toolbar icon count as they were.
                it.copy(
                    lastSendToApi = filterUseCase
                        .loadMap(EventsSearchParams(userListId = userListId))
                        .cachedIn(viewModelScope),
                )
            }
        }
    }

    /** Drops every community filter and loads the list again without them. */
    fun resetFilter() {
        // The reset must happen before the reload so that loadCommunities reads the cleared filter
        // state.
        mapCommunityFilterDataSource.reset()
        loadCommunities()
    }
}
