/*
 * Immutable map-access screen state: loading, error and profile-update flags, a stored
 * lastSendToApi callback, an optional bottom sheet type and the user list.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state

data class MapAccessToMapUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isShowBottomSheet: MapAccessToMapBottomSheetTypeUiState? = null,
    val isUserProfileSuccessUpdate: Boolean = false,
    val listMapUserItemModel: List<MapUserItemModel> = emptyList()
)
