/*
 * Holds the news list screen state, which is always replaced whole via copy; a null item list
 * means no data has loaded yet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.list.state

import app.news.NewsShortItemModel

data class NewsListUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val newsShortItemModel: List<NewsShortItemModel>? = null,
)
