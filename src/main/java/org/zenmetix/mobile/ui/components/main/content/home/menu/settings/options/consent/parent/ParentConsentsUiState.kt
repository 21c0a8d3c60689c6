/*
 * Screen state for parent consents: loading and error flags, the selected chip, toast visibility
 * and the stored lastSendToApi callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

data class ParentConsentsUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val chooseChipsType: ParentConsentChipType = ParentConsentChipType.OWN,
    val showToast: Boolean = false,
)
