/*
 * Holds the whole sign-off screen state as one immutable value, so each change replaces it through
 * copy.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff

import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.EventDateState
import org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model.SignUpPeriodicEventSheetType

/**
 * A null showBottomSheet means no sheet is open. lastSendToApi starts as a no-op and later holds
 * the retry action for a failed cancel request.
 */
data class SignOffPeriodicEventUiState(
    val dates: List<EventDateState> = emptyList(),
    val isLoading: Boolean = false,
    val isAllCheckboxSelected: Boolean = false,
    val showSuccessScreen: Boolean = false,
    val showBottomSheet: SignUpPeriodicEventSheetType? = null,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {}
)
