/*
 * Immutable UI state that starts out loading, with no error and a no-op last-send callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.addphoto

data class AddPhotoUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
)
