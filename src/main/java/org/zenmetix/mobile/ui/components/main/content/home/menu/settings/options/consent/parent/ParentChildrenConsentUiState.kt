/*
 * Holds the immutable consent screen state, which changes only by copying it into a new value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

/**
 * The defaults start with loading on, no error, no sheet and no chosen child, and a no-op retry
 * until a failure stores one.
 */
data class ParentChildrenConsentUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val childrenConsentList: List<ChildConsentItem> = emptyList(),
    val isShowBottomSheet: BottomSheetTypeConsentChooseChildrenUiState? = null,
    val childrenConsent: ChildConsentItem? = null
)
