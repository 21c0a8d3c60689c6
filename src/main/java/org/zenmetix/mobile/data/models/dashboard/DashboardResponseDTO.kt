/*
 * Holds the dashboard payload that Gson reads from JSON: lists of news and events, two unread
 * counts, and a welcome block built as WelcomeMessageResponseDTO.
 */
package org.zenmetix.mobile.data.models.dashboard

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.news.NewsListItemResponseDTO

@Keep
data class DashboardResponseDTO(
    @SerializedName("news") val news: List<NewsListItemResponseDTO>,
    @SerializedName("events") val events: List<EventResponseDTO>,
    @SerializedName("unread_notifications_count") val unreadNotifications: Int,
    @SerializedName("unread_messages_count") val unreadMessages: Int,
    @SerializedName("welcome_information") val welcomeMessage: WelcomeMessageResponseDTO,
)
