/*
 * Loads the signed-in user's dashboard in one request and turns the reply into the model the home
 * screen shows.
 */
package app.dashboard

import resource.Resource
import app.api.DashboardApi
import app.crypto.CryptoUtil
import app.network.emitResult
import app.news.toShortItem
import app.preferences.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource

/**
 * The signed-in user's home dashboard.
 */
class DashboardRepository(
    val dashboardApi: DashboardApi,
    val sessionRepository: SessionRepository,
    val toolbarDataSource: ToolbarDataSource
) {
    /** Emits the dashboard as a [DashboardModel]. */
    fun getDashboard(): Flow<Resource<DashboardModel>> = flow {
        // Both path segments come from the session: a missing user id becomes "" and a missing
        // role also gives "" through CryptoUtil.encode, so the call still goes out, with empty
        // segments, when no session is stored.
        val response = dashboardApi.getDashboard(sessionRepository.userId() ?: "", CryptoUtil.encode(sessionRepository.userRole()))
        // Only the body is mapped: events pass through unchanged, and each news item becomes a
        // short item.
        emitResult(response) { dto ->
            DashboardModel(
                welcomeContent = dto.welcomeMessage.run { WelcomeMessage(title, shortDescription, description) },
                events = dto.events,
                news = dto.news.map { it.toShortItem() },
                unreadNotifications = dto.unreadNotifications,
                unreadMessages = dto.unreadMessages,
            )
        }
    }
}
