/*
 * Holds the state of the map event category filter: loading and error flags, listed items, chosen
 * categories, a callback that does nothing by default, and whether the button is active.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.state

import app.event.model.EventCategoriesItemModel

data class MapEventsFilterCategoriesUiState(
    val isLoading: Boolean = false,
    val interestItems: List<Any> = emptyList(),
    val chooseTag: ArrayList<EventCategoriesItemModel> = ArrayList(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isActiveButton: Boolean = false
)
