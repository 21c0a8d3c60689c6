/*
 * Holds the map user preview state, which starts as loading with no model and a no-op
 * lastSendToApi until an error supplies a retry.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview

import profile.MapUserPreviewModel

data class MapUserPreviewUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val mapUserPreviewModel: MapUserPreviewModel? = null
)
