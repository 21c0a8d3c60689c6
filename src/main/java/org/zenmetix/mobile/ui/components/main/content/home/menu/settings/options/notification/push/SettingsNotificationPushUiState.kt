package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push

/**
 * Immutable value with two flags. Equality and hash both cover exactly these two fields.
 * A new state starts in the loading state with consent off.
 */
data class SettingsNotificationPushUiState(
    val isLoading: Boolean = true,
    val notificationPushConsent: Boolean = false,
)
