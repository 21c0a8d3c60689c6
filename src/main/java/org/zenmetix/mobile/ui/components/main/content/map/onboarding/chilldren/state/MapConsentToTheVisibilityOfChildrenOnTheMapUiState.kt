package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state

import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapUserItemModel

/**
 * Equality also compares lastSendToApi, a lambda, so a new lambda makes otherwise equal states
 * differ.
 */
data class MapConsentToTheVisibilityOfChildrenOnTheMapUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isShowBottomSheet: BottomSheetTypeMapUiState? = null,
    val isChildrenProfileSuccessUpdate: Boolean = false,
    val childrenNumber: Int = 0,
    val listMapUserItemModel: List<MapUserItemModel> = emptyList(),
    val isLoggedOut: Boolean = false,
) {
    /** The children shown, as the screen reads them. */
    val children: List<MapUserItemModel> get() = listMapUserItemModel

    val childrenCount: Int get() = childrenNumber

    /** The consents were saved, as the screen reads it. */
    val isConsentUpdated: Boolean get() = isChildrenProfileSuccessUpdate

    /** The sheet to show, as the screen reads it. */
    val bottomSheetType: BottomSheetTypeMapUiState? get() = isShowBottomSheet
}
