/*
 * Holds immutable screen state: loading and general-error flags, a callback defaulting to no-op,
 * and a back-navigation flag.
 */
package org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.state

data class EventReasonForCancellationUiState(
    val isLoading: Boolean = false,
    val throwGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val popBackStack: Boolean = false
)
