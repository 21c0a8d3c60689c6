/*
 * Holds the category filter screen's state. interestItems mixes title and interest rows, hence
 * Any, and lastSendToApi holds the retry set on error.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.state

import app.event.model.EventCategoriesItemModel

data class MapCommunityFilterCategoriesUiState(
    val isLoading: Boolean = false,
    val interestItems: List<Any> = emptyList(),
    val chooseTag: MutableList<EventCategoriesItemModel> = arrayListOf(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isSaveButtonActive: Boolean = false,
)
