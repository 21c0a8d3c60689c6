package org.zenmetix.mobile.data.models.dashboard

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.news.NewsListItemResponseDTO

/**
 * Several property names differ from their annotated keys, e.g. unreadNotifications pairs with
 * unread_notifications_count and welcomeMessage with welcome_information.
 */
@Keep
data class DashboardResponseDTO(
    @b_2("news") val news: List<NewsListItemResponseDTO>,
    @b_2("events") val events: List<EventResponseDTO>,
    @b_2("unread_notifications_count") val unreadNotifications: Int,
    @b_2("unread_messages_count") val unreadMessages: Int,
    @b_2("welcome_information") val welcomeMessage: WelcomeMessageResponseDTO,
)
