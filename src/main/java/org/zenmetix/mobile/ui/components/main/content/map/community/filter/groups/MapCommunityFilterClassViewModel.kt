/*
 * Drives the community map's class filter screen. It collects the event flow from the
 * ViewModelHolder, picks the class list for the session's role, and splits it into high-school and
 * other classes sorted by name. It publishes them, together with the groups already chosen, in one
 * UI state flow. After each successful load, the toolbar button and the save-button flag are
 * refreshed from that state, so the state must be updated before those two calls. Selection is
 * compared against ParticipantFilterState's selectedGroups by counts per class type and by ordered
 * id lists.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.ParticipantFilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.model.ClassItemModel
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.state.MapCommunityFilterClassUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.viewmodel.ViewModelHolder
import resource.ErrorResource
import resource.Loading as LoadingResource
import resource.AvatarResult as SuccessResource
import db.UserRole
import app.usecase.SessionRoleUseCase

class MapCommunityFilterClassViewModel(
    val mapCommunityFilterDataSource: ParticipantFilterState,
    private val filterRepository: ViewModelHolder,
    val userSession: SessionRoleUseCase,
    private val toolbarDataSource: ToolbarDataSource,
) : ViewModel() {
    /**
     * Backing state, changed through update so each copy starts from the latest value.
     */
    private val _uiState = MutableStateFlow(MapCommunityFilterClassUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the class list from the last successful load; it is empty until the first success and
     * is replaced, not merged, on each later one.
     */
    var allClasses = emptyList<ClassItemModel>()

    init {
        initValue()
    }

    /**
     * Collects the holder's event flow in viewModelScope, so collection lasts for the ViewModel's
     * lifetime; each emission rewrites part of the state according to its resource type.
     */
    private fun initValue() {
        filterRepository.eventFlow()
            .onEach { result ->
                when (result) {
                    is ErrorResource -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isGeneralError = true,
                                lastSendToApi = {
                                    initValue()
                                },
                            )
                        }
                    }

                    is LoadingResource -> {
                        _uiState.update { state ->
                            state.copy(isLoading = true)
                        }
                    }

                    is SuccessResource -> {
                        // Students get studentClasses, and every other role gets otherClasses.
                        val role = userSession.resolveRoleKind()
                        val availableClasses = when (role) {
                            UserRole.student -> result.data.studentClasses
                            else -> result.data.otherClasses
                        }
                        allClasses = availableClasses

                        val selectedClasses = mapCommunityFilterDataSource.selectedGroups
                        // For B(HIGH), A(HIGH), C(PRIMARY), high becomes [A, B] and primary
                        // becomes [C]; any type other than HIGH lands in primary.
                        val highClasses = availableClasses.filter { it.schoolClassType == "HIGH" }.sortedBy { it.name }
                        val primaryClasses = allClasses.filter { it.schoolClassType != "HIGH" }.sortedBy { it.name }

                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isGeneralError = false,
                                listClassHigh = highClasses,
                                listClassPrimary = primaryClasses,
                                selectListClass = selectedClasses,
                                isSelectAllHigh = hasSameHighCount(highClasses, selectedClasses),
                                isSelectAllPrimary = hasSameCount(primaryClasses, selectedClasses),
                            )
                        }

                        // Both calls read uiState, so they must run after the update above to see
                        // the new selection.
                        showClearButton()
                        updateSelectionChanged()
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun showClearButton() {
        // Emits on the IO dispatcher whether any class is chosen, sending the value to the
        // toolbar's showBackButton flow.
        viewModelScope.launch(Dispatchers.IO) {
            toolbarDataSource.showBackButton.emit(
                uiState.value.selectListClass.isNotEmpty(),
            )
        }
    }

    fun updateSelectionChanged() {
        // Comparing the id lists is order-sensitive, so [1, 2] against an initial [2, 1] counts as
        // changed and turns the save button active.
        val selectedIds = uiState.value.selectListClass.map { it.id }
        val initialIds = mapCommunityFilterDataSource.selectedGroups.map { it.id }
        _uiState.update { it.copy(isSaveButtonActive = selectedIds != initialIds) }
    }

    /** The screen's state, for the view's select and clear actions. */
    val uiStateFlow: MutableStateFlow<MapCommunityFilterClassUiState>
        get() = _uiState

    /** Shows the toolbar's clear button while any class is chosen. */
    fun updateClearButton() = showClearButton()

    companion object {
        // Compares how many non-high-school classes each list holds.
        fun hasSameCount(allItems: List<ClassItemModel>, selectedItems: List<ClassItemModel>): Boolean {
            // Filtering both inputs lets callers pass mixed lists; only counts are compared, not
            // ids, so 2 of 2 matches even if the selected two are not in allItems.
            val allNonHigh = allItems.filter { it.schoolClassType != "HIGH" }
            val selectedNonHigh = selectedItems.filter { it.schoolClassType != "HIGH" }
            return allNonHigh.size == selectedNonHigh.size
        }

        /** Whether both lists hold as many non-high-school classes, as the class toggle calls it. */
        fun hasSameNonHighCount(allItems: List<ClassItemModel>, selectedItems: List<ClassItemModel>): Boolean =
            hasSameCount(allItems, selectedItems)

        // Compares how many high-school classes each list holds.
        fun hasSameHighCount(allItems: List<ClassItemModel>, selectedItems: List<ClassItemModel>): Boolean {
            // Same count rule as hasSameCount, applied to high-school classes, so the same
            // id-blind match applies.
            val allHigh = allItems.filter { it.schoolClassType == "HIGH" }
            val selectedHigh = selectedItems.filter { it.schoolClassType == "HIGH" }
            return allHigh.size == selectedHigh.size
        }
    }
}
