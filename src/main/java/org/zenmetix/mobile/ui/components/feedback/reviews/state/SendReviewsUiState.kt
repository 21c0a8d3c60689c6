/*
 * An immutable snapshot of the send-feedback screen, which the view model replaces through copy.
 */
package org.zenmetix.mobile.ui.components.feedback.reviews.state

data class SendReviewsUiState(
    val isLoading: Boolean = false,
    val throwGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val feedbackText: String = "",
    val errorText: String = "",
    val sendSuccess: Boolean = false,
)
