/*
 * Switches the visible bottom sheet to the access-change-unavailable type by copying the current
 * UI state with a new isShowBottomSheet value.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.BottomSheetTypeMapUiState

private class ShowAccessChangeUnavailable(
    private val mapConsentToTheVisibilityOfChildrenOnMapViewModel:
    MapConsentToTheVisibilityOfChildrenOnTheMapViewModel,
) :
    () -> Unit {
    override fun invoke() {
        // update retries until its compare-and-set succeeds, so concurrent changes to other fields
        // are not lost.
        mapConsentToTheVisibilityOfChildrenOnMapViewModel.mutableUiState.update {
            it.copy(
                isShowBottomSheet = BottomSheetTypeMapUiState.MAP_ACCESS_CHANGE_OPTION_UNAVAILABLE
            )
        }
    }
}
