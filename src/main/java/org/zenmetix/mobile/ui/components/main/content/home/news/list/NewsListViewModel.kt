package org.zenmetix.mobile.ui.components.main.content.home.news.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.ui.S0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.news.list.state.NewsListUiState
import resource.Resource
import app.crypto.CryptoUtil

/**
 * Loads the news list as soon as it is created and exposes it through uiState.
 */
class NewsListViewModel(
    private val container: S0_2,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewsListUiState())
    val uiState: StateFlow<NewsListUiState> = _uiState.asStateFlow()


    init {
        getNewsList()
    }

    fun getNewsList() {
        // container.u must be an ApiClient, or this cast throws.
        val api = container.u as ApiClient
        // onStart pushes Loading before any request result, and catch turns an upstream exception
        // into Error so the state shows it. Each call starts a new collection that ends with
        // viewModelScope.
        api.getNewsList(
            appCode = CryptoUtil.encode(api.sessionRepository.getSessionToken()),
            userId = api.sessionRepository.getSessionId() ?: "",
        )
            .onStart { emit(Resource.Loading()) }
            .catch { emit(Resource.Error()) }
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _uiState.update { newsListState ->
                            newsListState.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        // Retry action exposed to the error view
                        val buttonAction = { this.getNewsList() }
                        // Retrying reruns the whole fetch, starting with Loading again.
                        _uiState.update { newsListState ->
                            newsListState.copy(isLoading = false, isGeneralError = true, lastSendToApi = buttonAction)
                        }

                    }
                    is Resource.Success -> {
                        _uiState.update { newsListState ->
                            newsListState.copy(
                                isLoading = false,
                                newsShortItemModel = it.data,
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
