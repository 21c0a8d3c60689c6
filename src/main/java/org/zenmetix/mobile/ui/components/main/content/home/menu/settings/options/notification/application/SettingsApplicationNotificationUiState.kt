/*
 * Immutable screen state for application notification settings: loading and error flags, a stored
 * callback, an optional notification source and two consent flags.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application

import app.notification.NotificationSource

/**
 * isShowBottomSheet holds a NotificationSource rather than a Boolean and defaults to null;
 * lastSendToApi defaults to a lambda that does nothing.
 */
data class SettingsApplicationNotificationUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = { },

    val isShowBottomSheet: NotificationSource? = null,

    val newParticipantNotificationConsent: Boolean = false,
    val newEventInAreaConsent: Boolean = false
)
