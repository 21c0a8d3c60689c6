/*
 * Immutable snapshot of the event list screen. The view model replaces it by copy, and the
 * defaults describe a screen with no list loaded and refreshView set.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list.state

import androidx.paging.PagingData
import app.map.model.MapEventItemModel
import kotlinx.coroutines.flow.Flow

data class MapListEventUiState (
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val isFilterActive: Boolean = false,
    val lastSendToApi: () -> Unit = {  },
    val mapsListEvent: Flow<PagingData<MapEventItemModel>>? = null,
    val refreshView: Boolean = true

)
