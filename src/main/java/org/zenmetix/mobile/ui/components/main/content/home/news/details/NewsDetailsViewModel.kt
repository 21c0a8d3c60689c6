package org.zenmetix.mobile.ui.components.main.content.home.news.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mock.NewsMockData
import org.zenmetix.mobile.ui.components.main.content.home.news.details.state.NewsDetailsUiState

class NewsDetailsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NewsDetailsUiState())
    val uiState: StateFlow<NewsDetailsUiState> = _uiState.asStateFlow()

    /**
     * checkNotNull throws if the "newsId" argument is missing from the saved state, so this screen
     * cannot open without an id.
     */
    private val newsId: Long = checkNotNull(savedStateHandle.get<Long>("newsId"))

    /**
     * An id with no matching item, or a null items list, leaves newsDetailsItemModel null.
     */
    init {
        _uiState.value = NewsDetailsUiState(
            newsDetailsItemModel = NewsMockData.items?.find { it.id == newsId }
        )
    }
}
