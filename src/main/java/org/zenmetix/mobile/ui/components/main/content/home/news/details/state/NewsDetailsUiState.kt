/*
 * Immutable details-screen state whose defaults mean not loading and no item.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.details.state

import app.news.NewsDetailsItemModel

data class NewsDetailsUiState(
    val isLoading: Boolean = false,
    val newsDetailsItemModel: NewsDetailsItemModel? = null,
)
