package app.dashboard

import app.news.NewsShortItemModel
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO

/** What the home screen shows: the welcome text, the nearest events, the news and the unread counts. */
data class DashboardModel(
    val welcomeContent: WelcomeMessage,
    val events: List<EventResponseDTO>,
    val news: List<NewsShortItemModel>,
    val unreadNotifications: Int,
    val unreadMessages: Int,
)

/** The welcome box of the home screen. */
data class WelcomeMessage(
    val title: String,
    val shortDescription: String,
    val description: String,
)
