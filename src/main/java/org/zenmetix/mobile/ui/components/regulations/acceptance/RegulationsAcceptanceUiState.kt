package org.zenmetix.mobile.ui.components.regulations.acceptance

/**
 * Equality covers all three flags.
 */
data class RegulationsAcceptanceUiState(
    val isLoading: Boolean = false,
    val isAcceptanceChecked: Boolean = false,
    val isSuccessSend: Boolean = false,
)
