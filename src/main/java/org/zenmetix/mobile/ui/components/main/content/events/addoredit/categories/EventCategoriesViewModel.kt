/*
 * Loads the interest catalogue from the repository and mirrors its loading, error and success
 * states into a single UI state flow. After a successful load it starts following the event form's
 * state. It copies the form's chosen interests into the selection and enables save only when at
 * least one is chosen. Each time the selection changes, the catalogue is flattened into display
 * rows: a title row per category, followed by one row per interest that is marked selected when
 * its id appears in the selection. The screen may also edit the state directly and then call
 * notifySelectionChanged to rebuild those rows.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.ListCategory
import app.eventfilter.EventFilterStateHolder
import interestitems.EditingInterestItemModel
import interestitems.EditingInterestTitleItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.state.EventCategoriesUiState
import app.categories.TagsRepository as EventRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

internal class EventCategoriesViewModel(
    private val eventsAddOrEditDataSource: EventFilterStateHolder,
    private val eventRepository: EventRepository,
) : ViewModel() {

    private val _uiState: MutableStateFlow<EventCategoriesUiState> =
        MutableStateFlow(EventCategoriesUiState())
    val uiState: StateFlow<EventCategoriesUiState> = _uiState.asStateFlow()

    /**
     * Holds the catalogue from the latest successful load; it stays empty until then, so any rows
     * built before that are an empty list.
     */
    private var interests: List<ListCategory> = emptyList()

    init {
        initial()
    }

    private fun initial() {
        eventRepository.getInterests().onEach {
            when (it) {
                is ErrorResource -> {
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isGeneralError = true,
                            // Retrying reloads the interests from the start
                            lastSendToApi = { initial() },
                        )
                    }
                }

                is Loading -> _uiState.update { state -> state.copy(isLoading = true) }
                is AvatarResult -> {
                    interests = it.value
                    _uiState.update { state -> state.copy(isLoading = false, isGeneralError = false) }
                    // Called only after interests is set, so the first rebuild of rows already
                    // sees the loaded catalogue.
                    getActualChoose()
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getActualChoose() {
        viewModelScope.launch {
            eventsAddOrEditDataSource.uiStateFlow.collect {
                // Save is enabled only when the form has at least one interest chosen; an empty
                // form choice disables it.
                val hasFullDto = it.interests.isNotEmpty()
                _uiState.update { state ->
                    state.copy(
                        isSaveEnabled = hasFullDto,
                        selectedCategories = it.interests.toMutableList(),
                    )
                }
                // Runs after the selection update so the rows are compared against the form's
                // current choice.
                updateInterestItems()
            }
        }
    }

    // What the screen reads and calls.

    /** The state, which the screen changes while the user picks. */
    val mutableUiState: MutableStateFlow<EventCategoriesUiState> get() = _uiState

    /** The loaded catalogue. */
    val categories: List<ListCategory> get() = interests

    /** The event form the choice is saved to. */
    val formStateHolder: EventFilterStateHolder get() = eventsAddOrEditDataSource

    /** The screen changed the selection: the items show it. */
    fun notifySelectionChanged() = updateInterestItems()

    private fun updateInterestItems() {
        val result =
            interests.flatMap { eventItem ->
                mutableListOf<Any>(
                    EditingInterestTitleItemModel(eventItem.name, null, eventItem.id),
                ).also { eventItemList ->
                    eventItemList.addAll(
                        eventItem.interests.map {
                            EditingInterestItemModel(
                                id = it.id,
                                name = it.name,
                                selected = it.id in uiState.value.selectedCategories.map { item -> item.id },
                            )
                        },
                    )
                }
            }

        _uiState.update {
            it.copy(
                interestItems = result,
            )
        }
    }
}
