/*
 * Display data for a standard news message. Image, decision and deadline may be null, and the
 * approve callback defaults to doing nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model

data class DefaultNewsDetails(
    val date: String,
    val isImportant: Boolean,
    val newsImage: String?,
    val title: String,
    val description: String,
    val acceptanceInfo: DecisionInfo?,
    val confirmationDeadlineDate: String?,
    val wasConfirmed: Boolean,
    val onMessageApproveClick: () -> Unit = {},
)
