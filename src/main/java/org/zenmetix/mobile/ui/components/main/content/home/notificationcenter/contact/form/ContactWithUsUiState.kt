/*
 * Holds the contact form's screen state as one immutable value that the view model replaces
 * through copy. With the defaults, the send button starts disabled.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form

data class ContactWithUsUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val messageText: String = "",
    val errorText: String = "",
    val sendSuccess: Boolean = false,
    val isButtonEnabled: Boolean = false
)
