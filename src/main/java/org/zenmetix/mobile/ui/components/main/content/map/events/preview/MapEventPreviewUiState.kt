/*
 * Holds the preview sheet's state: the loading and error flags, a retry action and the loaded
 * event.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import app.event.model.MapEventPreviewModel as MapEventDetails

data class MapEventPreviewUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val mapEvent: MapEventDetails? = null
)
