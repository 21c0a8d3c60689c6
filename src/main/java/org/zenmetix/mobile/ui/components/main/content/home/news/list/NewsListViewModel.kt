/*
 * Loads the news list from the repository and publishes it to the screen as one StateFlow of
 * NewsListUiState. Construction starts the first load. Each getNewsList call collects the
 * repository flow in viewModelScope, and each result it emits rewrites part of the private state:
 * loading sets the flag, an error stores a retry action, and data fills the list rows and
 * NewsMockData.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.NewsDetailsItemModel
import app.news.NewsRepository
import app.news.NewsShortItemModel
import mock.NewsMockData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.news.list.state.NewsListUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.ResultFactory

class NewsListViewModel(
    private val container: NewsRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewsListUiState())
    val uiState: StateFlow<NewsListUiState> = _uiState.asStateFlow()


    init {
        getNewsList()
    }

    fun getNewsList() {
        val api = container
        // onStart emits Loading before the repository's first item. catch sits before onEach, so
        // it only turns exceptions from getNews or onStart into an error result carrying the
        // exception message.
        api.getNews()
            .onStart { emit(Loading()) }
            .catch { emit(ResultFactory.error(it.message)) }
            .onEach {
                when (it) {
                    is Loading -> {
                        // copy keeps any previously loaded items, so during a reload the old list
                        // stays in the state next to the loading flag.
                        _uiState.update { newsListState ->
                            newsListState.copy(isLoading = true)
                        }
                    }
                    is ErrorResource -> {
                        // Retry action exposed to the error view
                        val buttonAction = { this.getNewsList() }
                        // Retrying launches a new collection through getNewsList. isGeneralError
                        // stays true until clearGeneralError is called, because no other branch
                        // resets it.
                        _uiState.update { newsListState ->
                            newsListState.copy(isLoading = false, isGeneralError = true, lastSendToApi = buttonAction)
                        }

                    }
                    is AvatarResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val news = it.data as List<NewsDetailsItemModel>
                        // Kept for the details screen, which shows one of these items.
                        NewsMockData.items = news
                        // Each item is cut down to id, image URL, date and title for the list
                        // rows. An empty result gives an empty, non-null list.
                        _uiState.update { newsListState ->
                            newsListState.copy(
                                isLoading = false,
                                newsShortItemModel = news.map { item -> NewsShortItemModel(item.id, item.imageUrl, item.date, item.title) },
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This only hides the error; lastSendToApi and the loaded items stay as they were.
     */
    fun clearGeneralError() {
        _uiState.update { newsListState ->
            newsListState.copy(isGeneralError = false)
        }
    }
}
