/*
 * Loads the category tree from the tags repository and turns it into screen state: loading, error
 * with retry, or a flat list of category titles and selectable interests. On success it seeds the
 * chosen tags from the event mapper's attendees, then updateUiState rebuilds the list. It also
 * sets the apply button's active flag and tells the toolbar whether anything is selected. The
 * categories field and mutableUiState are internal, so code in the same module can change
 * chooseTag and then call updateUiState to refresh the flags.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.ListCategory
import app.eventfilter.EventUiMapper
import interest.EditingInterestItemModel
import interest.EditingInterestTitleItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.state.MapEventsFilterCategoriesUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.categories.TagsRepository as FilterRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading as LoadingResource

class MapEventsFilterCategoriesViewModel(
    private val mapMapEventsFilterDataSource: EventUiMapper,
    private val filterRepository: FilterRepository,
    private val toolbarDataSource: ToolbarDataSource
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow<MapEventsFilterCategoriesUiState>(
        value = MapEventsFilterCategoriesUiState()
    )
    val uiState: StateFlow<MapEventsFilterCategoriesUiState> = mutableUiState.asStateFlow()
    /**
     * Stays empty until the first successful result, so updateUiState before then yields an empty
     * interestItems list.
     */
    internal var categories = listOf<ListCategory>()

    /** The map events filter, as the screen calls it. */
    val mapEventsFilterDataSource: EventUiMapper get() = mapMapEventsFilterDataSource

    init {
        initial()
    }

    private fun initial() {
        // Each call starts a new collection in viewModelScope, which ends when the ViewModel is
        // cleared; the error retry calls this again.
        filterRepository.getCategories().onEach { resource ->
            when (resource) {
                is LoadingResource -> {
                    mutableUiState.update { it.copy(isLoading = true) }
                }

                is AvatarResult -> {
                    categories = resource.data
                    // Every success resets chooseTag to a fresh copy of the mapper's attendees,
                    // replacing any earlier selection.
                    mutableUiState.update { state ->
                        state.copy(
                            chooseTag = ArrayList(mapMapEventsFilterDataSource.attendees),
                            isLoading = false
                        )
                    }
                    // Must run after chooseTag is set, because the selected flags are read from
                    // uiState.value.chooseTag.
                    updateUiState()
                }

                is ErrorResource -> {
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = {
                                initial()
                            }
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    internal fun updateUiState() {
        // Each category title is followed by its interests, so categories A (interests 1, 2) and B
        // (interest 3) give [title A, 1, 2, title B, 3].
        val newList = mutableListOf<Any>()
        categories.forEach { category ->
            val tempList = mutableListOf<Any>(
                EditingInterestTitleItemModel(
                    title = category.name,
                    itemId = category.id
                )
            )
            val subList = mutableListOf<EditingInterestItemModel>()
            category.interests.map {
                subList.add(
                    EditingInterestItemModel(
                        id = it.id,
                        name = it.name,
                        selected = uiState.value.chooseTag.map { tag -> tag.id }.contains(it.id)
                    )
                )
            }
            tempList.addAll(subList)
            newList.addAll(tempList)
        }

        mutableUiState.update { mapfilterdetailsUiState ->
            val currentState = uiState.value.chooseTag.map { it.id }
            val onStartState = mapMapEventsFilterDataSource.attendees.map { it.id }

            // The id lists are compared in order, so start [1, 2] against current [2, 1] still
            // counts as a change and enables the button.
            mapfilterdetailsUiState.copy(
                interestItems = newList,
                // The button is active only when the selection differs from the one at start
                isActiveButton = currentState != onStartState
            )
        }

        // The toolbar flag is true once at least one tag is chosen.
        showClearButton(uiState.value.chooseTag.isNotEmpty())
    }

    private fun showClearButton(isVisible: Boolean) {
        // Emitting happens in a coroutine, so a suspending emit does not block the caller.
        viewModelScope.launch(Dispatchers.IO) {
            toolbarDataSource.showBackButton.emit(isVisible)
        }
    }
}
