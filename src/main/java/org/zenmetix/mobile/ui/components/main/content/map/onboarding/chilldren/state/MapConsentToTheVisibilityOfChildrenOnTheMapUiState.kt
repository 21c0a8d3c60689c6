package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state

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
    val listMapUserItemModel: List<MapUserItemModel> = emptyList()
)
