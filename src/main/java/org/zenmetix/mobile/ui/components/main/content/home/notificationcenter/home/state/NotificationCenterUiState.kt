/*
 * Immutable state of the notification center screen: loading and error flags, the selected chip
 * tab, unread counts, and a stored callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state

/**
 * Data class equality includes the lastSendToApi lambda, compared by reference, so a copy holding
 * a new lambda is unequal.
 */
data class NotificationCenterUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isEventNotFoundError: Boolean = false,
    val chooseChipsType: NotificationCenterChipsTypeUiState = NotificationCenterChipsTypeUiState.NEWS,
    val unreadNotifications: Int = 0,
    val unreadMessages: Int = 0,
    val openIntercom: Boolean = false,
    val showToast: Boolean = false,
)
