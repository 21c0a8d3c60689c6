/*
 * Handles the psychologist-consent toggle in two steps. A call with false and a child stores that
 * child in UI state. If the child already has psychologist consent, it opens the confirmation
 * sheet; otherwise it grants the consent directly. A later call with true revokes the consent for
 * the stored child and closes the sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import extensions.orZero
import kotlinx.coroutines.flow.update
import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

class ParentConsentChildrenViewFunction5(
    private val receiver: ParentChildrenConsentViewModel,
) : (Boolean, ChildConsentItem?) -> Unit {
    override fun invoke(
        booleanValue: Boolean,
        child: ChildConsentItem?,
    ) {
        val viewModel = receiver
        // True means the confirmation sheet was accepted, so settings and id come from the stored
        // child and the argument is ignored. A false call with a null child does nothing.
        if (booleanValue) {
            viewModel.updateChildrenConsent(
                viewModel.uiState.value.childrenConsent
                    ?.consentSettings
                    ?.copy(psychologist = false),
                viewModel.uiState.value.childrenConsent
                    ?.id
                    .orZero(),
            )
            viewModel.dismissBottomSheet()
        } else if (child != null) {
            // Stored here so that the confirming true call can later read this child's settings
            // and id from state.
            viewModel.mutableUiState.update { it.copy(childrenConsent = child) }
            if (
                child.consentSettings
                    ?.psychologist == true
            ) {
                viewModel.showBottomSheet(
                    BottomSheetTypeConsentChooseChildrenUiState.PSYCHOLOGICAL_CONSULTATION_CONSENT,
                )
            } else {
                viewModel.updateChildrenConsent(
                    child.consentSettings?.copy(psychologist = true),
                    viewModel.uiState.value.childrenConsent
                        ?.id
                        .orZero(),
                )
            }
        }
    }
}
