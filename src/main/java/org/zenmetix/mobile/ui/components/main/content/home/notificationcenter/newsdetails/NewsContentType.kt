package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails

import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetailsType

/**
 * Initial is the content type a new NewsDetailUiState starts with.
 */
sealed class NewsContentType {
    data object Initial : NewsContentType()
    data class Message(val messageType: MessageDetailsType) : NewsContentType()
    data class Consent(val newsDetailsActionType: NewsConsentDetailsType) : NewsContentType()
}
