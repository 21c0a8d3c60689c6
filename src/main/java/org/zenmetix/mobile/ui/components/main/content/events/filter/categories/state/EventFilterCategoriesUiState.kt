/*
 * Immutable snapshot of the event category filter screen: loading and error flags, selectable
 * items, chosen tags, a resend callback and the button state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.categories.state

import app.event.model.EventCategoriesItemModel

data class EventFilterCategoriesUiState(
    val isLoading: Boolean = false,
    val interestItems: List<EventFilterCategoryItem> = listOf(),
    val chooseTag: MutableList<EventCategoriesItemModel> = mutableListOf(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isActiveButton: Boolean = false
)
