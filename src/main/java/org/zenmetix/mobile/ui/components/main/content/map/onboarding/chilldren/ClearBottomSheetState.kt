/*
 * Resets the screen's bottom sheet by atomically setting isShowBottomSheet to null in the mutable
 * UI state, leaving the other fields as they are; it is usable as a no-argument callback.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import kotlinx.coroutines.flow.update

internal class ClearBottomSheetState(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModelImpl:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel
) :
    () -> Unit {
    override fun invoke() {
        mapConsentToTheVisibilityOfChildrenOnMapViewModelImpl.mutableUiState.update { it.copy(isShowBottomSheet = null) }
    }
}
