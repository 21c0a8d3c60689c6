/*
 * Keeps the state of the news details screen for the id taken from saved state. On creation it
 * looks the item up in the cached NewsMockData list. Only when the item is not there does it
 * collect the repository's news flow in viewModelScope. That path writes the fetched list back to
 * the cache and publishes the matching item. The UI only reads uiState, and only this class writes
 * _uiState.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.NewsDetailsItemModel
import app.news.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mock.NewsMockData
import org.zenmetix.mobile.ui.components.main.content.home.news.details.state.NewsDetailsUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading

class NewsDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val newsRepository: NewsRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NewsDetailsUiState())
    val uiState: StateFlow<NewsDetailsUiState> = _uiState.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException when the "newsId" argument is missing, so the
     * screen must be opened with it.
     */
    private val newsId: Long = checkNotNull(savedStateHandle.get<Long>("newsId"))

    /**
     * The item comes from the news last loaded; when it is not among them (for example, opened from
     * the dashboard before the news list), the news are loaded from the server first. An id with
     * no matching item leaves newsDetailsItemModel null.
     */
    init {
        _uiState.value = NewsDetailsUiState(
            newsDetailsItemModel = NewsMockData.items?.find { it.id == newsId }
        )
        if (_uiState.value.newsDetailsItemModel == null) {
            loadNews()
        }
    }

    private fun loadNews() {
        // isLoading is raised before collecting, and Loading results leave it as it is. A data or
        // error result clears it, and after an error the item stays null.
        _uiState.update { it.copy(isLoading = true) }
        newsRepository.getNews()
            .onEach { result ->
                when (result) {
                    is AvatarResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val news = result.data as List<NewsDetailsItemModel>
                        // Storing the fetched list here lets later details screens find their item
                        // without loading again.
                        NewsMockData.items = news
                        _uiState.update {
                            it.copy(isLoading = false, newsDetailsItemModel = news.find { item -> item.id == newsId })
                        }
                    }

                    is ErrorResource -> _uiState.update { it.copy(isLoading = false) }

                    is Loading -> Unit
                }
            }
            .launchIn(viewModelScope)
    }
}
