package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

/**
 * No-op (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) callback, passed seventh
 * to ParentConsentChildrenContent by ParentConsentChildrenPrev10; it ignores both the sheet type
 * and the child it receives.
 */
internal object ParentConsentChildrenPrev7 :
    (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit
{
    override fun invoke(
        state: BottomSheetTypeConsentChooseChildrenUiState,
        child: ChildConsentItem,
    ) {
    }
}
