package org.zenmetix.mobile.ui.components.main.content.map.community.list.state

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO

/**
 * The community list: [lastSendToApi] is the paged list of people last asked for (null until the
 * first load); [refreshView] marks that the list is loaded again when the screen resumes;
 * [isFiltersActive] whether any community filter is applied.
 */
data class MapListCommunityUiState(
    val refreshView: Boolean = true,
    val lastSendToApi: Flow<PagingData<MapProfilesItemDTO>>? = null,
    val isFiltersActive: Boolean = false,
)
