/*
 * Asks the notification use case to mark every notification of type NOTIFICATION as seen, and
 * collects the resulting flow in the view model's scope. For each emission that is an
 * AvatarResult, it copies the server's unread counts into UnreadCounters, resets the list to page
 * 1 and reloads it. Every emission, success or not, then sets refreshCounter, which
 * RefreshCounterEffect later consumes.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.lifecycle.viewModelScope
import app.notification.NotificationType2
import app.notification.UpdateIsSeenAllNotificationModel
import app.usecase.NotificationSeenRequest
import counters.UnreadCounters
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import resource.AvatarResult

/** Marks all notifications as seen */
internal class MarkAllSeenHandler(private val model: NotificationTabViewModel) : () -> Unit {
    override fun invoke() {
        model.notificationUseCase
            .updateIsSeenAllNotification(NotificationSeenRequest(NotificationType2.NOTIFICATION))
            .onEach { result ->
                // As in the messages tab, a success keeps the server's unread counters and the
                // list is loaded again from page 1, now without unseen items.
                if (result is AvatarResult<*>) {
                    val counters = result.data as UpdateIsSeenAllNotificationModel
                    UnreadCounters.unreadMessages = counters.unreadMessagesCount
                    UnreadCounters.unreadNotifications = counters.unreadNotificationsCount
                    // Setting page 1 and an empty list before refreshList mirrors the reset done
                    // when the filter chip changes.
                    model.uiState.update { it.copy(notificationPageNumber = 1, isLoading = true, listNotifications = emptyList()) }
                    model.refreshList(preserveState = false)
                }
                model.uiState.update { state ->
                    state.copy(refreshCounter = true)
                }
            }
            .launchIn(model.viewModelScope)
    }
}
