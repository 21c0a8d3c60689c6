/*
 * Loads categories from the repository and turns them into a flat list of title rows and interest
 * rows for the filter screen. It also tracks which tags are chosen, compared with the saved
 * filter. initial() collects the repository flow in viewModelScope and maps Loading, AvatarResult
 * and ErrorResource into uiStateFlow. On AvatarResult it copies the filter counter's selected
 * items into chooseTag and then calls updateState(). That method rebuilds the rows from categories
 * and chooseTag, so categories must be set first.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.ListCategory
import app.eventfilter.FilterCounter
import interest.EditingInterestItemModel
import interest.EditingInterestTitleItemModel
import interest.EditingInterestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.filter.categories.state.EventFilterCategoriesUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import app.categories.TagsRepository as CategoryRepository
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

class EventFilterCategoriesViewModel(
	internal val eventsFilterDataSource: FilterCounter,
	private val categoryRepository: CategoryRepository,
	private val toolbarDataSource: ToolbarDataSource
) : ViewModel() {
	internal val uiStateFlow = MutableStateFlow(EventFilterCategoriesUiState())
	val uiState: StateFlow<EventFilterCategoriesUiState> = uiStateFlow.asStateFlow()

	/**
	 * Cached so updateState() can rebuild rows without another fetch; until the first AvatarResult
	 * arrives it is empty, and the rebuild gives no rows.
	 */
	internal var categories: List<ListCategory> = emptyList()

	init {
		initial()
	}

	private fun initial() {
		categoryRepository.getCategories().onEach { resource ->
			when (resource) {
				is AvatarResult -> {
					categories = resource.data

					val selectedTagsIds = eventsFilterDataSource.selectedItems

					uiStateFlow.update { it.copy(chooseTag = selectedTagsIds.toMutableList(), isLoading = false, isGeneralError = false) }
					updateState()
				}
				is Loading -> uiStateFlow.update {
					it.copy(isLoading = true)
				}
				is ErrorResource -> uiStateFlow.update {
					// lastSendToApi holds a retry that calls initial() again, which starts a new
					// collection of getCategories().
					it.copy(
						isLoading = false,
						isGeneralError = true,
						lastSendToApi = { initial() },
					)
				}
			}
		}.launchIn(viewModelScope)
	}

	internal fun updateState() {
		val interests = categories.fold(mutableListOf<EditingInterestModel>()) { list, category ->
			list.addAll(listOf(EditingInterestTitleItemModel(category.name, null, category.id)))
			// An interest is marked selected when its id is among the chooseTag ids; for example,
			// ids [3, 7] mark interest 7 selected and interest 5 not.
			list.addAll(category.interests.map  { interest -> EditingInterestItemModel(interest.id, interest.name, uiState.value.chooseTag.map { it.id }.contains(interest.id) ) })
			list
		}

		// The button is active only when the chosen tags differ from the saved filter
		uiStateFlow.update { it.copy(interestItems = interests, isActiveButton = uiState.value.chooseTag.map { i -> i.id } != eventsFilterDataSource.selectedItems.map { it.id }) }

		// Any chosen tag counts here, whether or not it is already saved in the filter.
		val isShowStickyButton = uiState.value.chooseTag.isNotEmpty()

		showClearButton(isShowStickyButton)
	}

	private fun showClearButton(isShow: Boolean) {
		// Emits in a new coroutine on Dispatchers.IO, so the caller is not blocked if the emit
		// suspends.
		viewModelScope.launch(Dispatchers.IO) {
			toolbarDataSource.showBackButton.emit(isShow)
		}
	}
}
