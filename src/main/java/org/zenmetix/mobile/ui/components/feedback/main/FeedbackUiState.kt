/*
 * Holds the feedback screen's outcome flags plus a retry action that does nothing by default.
 */
package org.zenmetix.mobile.ui.components.feedback.main

data class FeedbackUiState(
    val isGeneralError: Boolean = false,
    val isAddingReviewCanceled: Boolean = false,
    val isAddReviewSuccess: Boolean = false,
    val startGooglePlayReviewIntent: Boolean = false,
    val lastSendToApi: () -> Unit = {},
)
