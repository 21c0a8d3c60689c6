/*
 * Display data for a consent message, naming the sender's child and class. Confirmation may be
 * null, and both callbacks default to no-ops.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model

data class NewsConsentDetails(
    val title: String,
    val description: String,
    val newsDate: String,
    val isImportant: Boolean,
    val userImageUrl: String?,
    val decisionInfo: DecisionInfo?,
    val wasConfirmed: Boolean?,
    val senderChildName: String,
    val senderClassName: String,
    val acceptAction: () -> Unit = {},
    val cancelAction: () -> Unit = {},
)
