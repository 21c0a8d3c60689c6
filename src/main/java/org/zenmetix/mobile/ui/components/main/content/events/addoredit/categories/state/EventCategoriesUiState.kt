/*
 * Snapshot of the categories screen, replaced through copy; interestItems mixes title and interest
 * row models, hence List<Any>, and lastSendToApi holds the retry action.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.state

import app.event.model.EventCategoriesItemModel

internal data class EventCategoriesUiState(
    val isLoading: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val interestItems: List<Any> = listOf(),
    val selectedCategories: List<EventCategoriesItemModel> = mutableListOf(),
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = { },
)
