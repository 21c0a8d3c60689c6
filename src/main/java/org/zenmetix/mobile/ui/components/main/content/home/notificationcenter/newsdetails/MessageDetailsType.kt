package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.DefaultNewsDetails

/**
 * Parent wraps the full DefaultNewsDetails. Child carries its own flat fields, and it may have no
 * image.
 */
sealed class MessageDetailsType {
    data class Parent(val details: DefaultNewsDetails) : MessageDetailsType()
    data class Child(
        val imageUrl: String?,
        val title: String,
        val description: String,
        val date: String,
        val isImportant: Boolean
    ) : MessageDetailsType()
}
