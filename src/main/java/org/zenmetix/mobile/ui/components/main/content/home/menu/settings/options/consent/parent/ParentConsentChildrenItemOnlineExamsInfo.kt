/*
 * A no-argument click handler that requests the TAKE_ONLINE_EXAMS_VIEW_INFORMATION sheet for the
 * child it was built with, by passing both to onInfoRequest.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

class ParentConsentChildrenItemOnlineExamsInfo(
    private val onInfoRequest: (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit,
    private val child: ChildConsentItem,
) : () -> Unit {
    override fun invoke() {
        onInfoRequest(BottomSheetTypeConsentChooseChildrenUiState.TAKE_ONLINE_EXAMS_VIEW_INFORMATION, child)
    }
}
