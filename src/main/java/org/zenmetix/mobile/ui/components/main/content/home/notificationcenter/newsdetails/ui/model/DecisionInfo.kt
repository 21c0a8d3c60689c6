/*
 * Holds a decision's title and description, plus an approver that may be absent.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model

data class DecisionInfo(
    val title: String,
    val description: String,
    val approvedBy: String?
)
