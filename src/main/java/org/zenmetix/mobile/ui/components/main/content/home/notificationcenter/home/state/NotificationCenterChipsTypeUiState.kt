package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state

/**
 * The two tabs of the notification centre: NEWS lists the messages, NOTIFICATION the
 * notifications.
 */
enum class NotificationCenterChipsTypeUiState {
    NEWS,
    NOTIFICATION,
}
