/*
 * Loads interest categories from the repository, turns them into title rows each followed by its
 * interests, and tracks which interests are chosen against the filter's saved selection. The init
 * block subscribes to the categories flow. Each successful result stores the categories, seeds the
 * chosen list from the filter state and rebuilds the rows. After the chosen list changes,
 * refreshCategories recomputes the selection flags, the toolbar back button and whether saving is
 * enabled.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.ListCategory
import editing.EditingInterestItemModel
import editing.EditingInterestTitleItemModel
import app.eventfilter.ParticipantFilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.state.MapCommunityFilterCategoriesUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.categories.TagsRepository as CommunityRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

class MapCommunityFilterCategoriesViewModel(
    private val mapCommunityFilterDataSource: ParticipantFilterState,
    private val repository: CommunityRepository,
    private val toolbarDataSource: ToolbarDataSource
) :
    ViewModel() {
    private val mutableUiState = MutableStateFlow(MapCommunityFilterCategoriesUiState())
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Rows are rebuilt only from this list, so refreshCategories yields no rows until the first
     * successful result arrives.
     */
    internal var categories: List<ListCategory> = emptyList()


    init {
        observeCategories()
    }

    /**
     * Each call starts a new collection in viewModelScope that runs until the ViewModel is
     * cleared. The returned Job is not kept.
     */
    private fun observeCategories(): Job =
        repository.categoriesFlow().onEach {
            when (it) {
                is ErrorResource -> mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        isGeneralError = true,
                        // Retrying re-subscribes to the categories flow
                        lastSendToApi = { observeCategories() }
                    )
                }
                is Loading -> mutableUiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    categories = it.data
                    // Every successful emission resets chooseTag to the saved selection, dropping
                    // picks that were not saved.
                    val selectedStudents = mapCommunityFilterDataSource.selectedStudents
                    mutableUiState.update { it.copy(chooseTag = selectedStudents.toMutableList(), isLoading = false) }
                    // This must run after chooseTag is set, because the selection flags and the
                    // save state read it.
                    refreshCategories()
                }
            }
        }.launchIn(viewModelScope)

    fun refreshCategories() {
        // A category with two interests yields three rows, its title then both interests, so
        // interestItems mixes two model types.
        val interests = categories
            .flatMap { category ->
                listOf(
                    EditingInterestTitleItemModel(
                        category.name,
                        null,
                        category.id
                    )
                ) + category.interests.map { interest ->
                    EditingInterestItemModel(
                        id = interest.id,
                        name = interest.name,
                        selected = uiStateFlow.value.chooseTag.map { it.id }
                            .contains(interest.id)
                    )
                }
            }

        mutableUiState.update {
            it.copy(interestItems = interests)
        }

        val showAuthButton = uiStateFlow.value.chooseTag.isNotEmpty()
        // The emit runs in a new coroutine on Default, so it may complete after this method
        // returns.
        viewModelScope.launch(Dispatchers.Default) {
            toolbarDataSource.showBackButton.emit(showAuthButton)
        }

        // The id lists are compared in order, so chosen [2, 1] against saved [1, 2] still counts
        // as a change and enables saving.
        val isActive = mutableUiState.value.chooseTag.map { it.id } != mapCommunityFilterDataSource.selectedStudents.map { it.id }
        mutableUiState.update {
            it.copy(isSaveButtonActive = isActive)
        }
    }

    /** The screen's state, for the view's clear and toggle actions. */
    val mutableUiStateFlow: MutableStateFlow<MapCommunityFilterCategoriesUiState>
        get() = mutableUiState

    /** Where the chosen categories are handed back to the community filter screen. */
    val filterDataSource: ParticipantFilterState
        get() = mapCommunityFilterDataSource
}
