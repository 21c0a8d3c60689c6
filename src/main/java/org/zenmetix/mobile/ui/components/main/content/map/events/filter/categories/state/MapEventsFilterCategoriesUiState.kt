package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.state

/**
 * Defaults give an empty, idle state whose lastSendToApi does nothing when invoked.
 */
internal data class MapEventsFilterCategoriesUiState(
    val isLoading: Boolean = false,
    val interestItems: List<EventInterestUiState> = emptyList(),
    val chooseTag: List<EventInterestUiState> = ArrayList(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isActiveButton: Boolean = false
)
