/*
 * Opens a bottom sheet of the given type for one child. Both the sheet type and the selected child
 * are set in a single state update, so the sheet and the consent it acts on always change
 * together.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import kotlinx.coroutines.flow.update
import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

class ParentConsentChildrenViewFunction7(
    private val receiver: ParentChildrenConsentViewModel,
) : (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit {
    override fun invoke(
        state: BottomSheetTypeConsentChooseChildrenUiState,
        e: ChildConsentItem,
    ) {
        receiver.mutableUiState.update {
            it.copy(
                isShowBottomSheet = state,
                childrenConsent = e,
            )
        }
    }
}
