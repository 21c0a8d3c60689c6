/*
 * Toggles a child's parentMapConsent in two steps that share uiState.childrenConsent. A call with
 * false and an item stores that child. It then grants the consent at once, or opens the
 * MAP_CONSENT_CHOOSE_CHILDREN sheet if the consent is already granted. A later call with true
 * withdraws the consent for the stored child and closes the sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import kotlinx.coroutines.flow.update

import model.ChildConsentItem

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

import extensions.orZero

internal class ParentConsentChildrenView2(
    private val viewModel: ParentChildrenConsentViewModel,
) : (Boolean, ChildConsentItem?) -> Unit {
    override fun invoke(
        bool: Boolean,
        childConsentItem: ChildConsentItem?,
    ) {
        val uiState = viewModel.uiState
        if (bool) {
            // Confirmed in the bottom sheet: withdraw the consent of the selected child
            val consents = uiState.value.childrenConsent?.consentSettings?.copy(parentMapConsent = false)
            viewModel.updateChildrenConsent(consents, uiState.value.childrenConsent?.id.orZero())
            viewModel.dismissBottomSheet()
        } else if (childConsentItem != null) {
            // The child is stored before branching because the confirming call with true reads it
            // from uiState and ignores its own item argument.
            viewModel.mutableUiState.update { it.copy(childrenConsent = childConsentItem) }
            val consents = childConsentItem.consentSettings
            // A granted consent is only withdrawn after confirmation in a bottom sheet
            if (consents?.parentMapConsent == true) {
                viewModel.showBottomSheet(BottomSheetTypeConsentChooseChildrenUiState.MAP_CONSENT_CHOOSE_CHILDREN)
            } else {
                // A null consentSettings also lands here, and null is passed on, because the copy
                // is skipped.
                viewModel.updateChildrenConsent(
                    consents?.copy(parentMapConsent = true),
                    uiState.value.childrenConsent?.id.orZero(),
                )
            }
        }
    }
}
