/*
 * Turns notification requests into flows. Each method reads the access token and role from the
 * session, builds a request object and runs it inside flow {} with the shared start and completion
 * actions. The session is read when the method is called, not when the flow is collected, so a
 * flow built while no token is stored keeps the empty string even if sign-in happens before
 * collection. The request itself runs only when the flow is collected.
 */
package app.usecase

import resource.Resource
import app.notification.UpdateIsSeenAllNotificationModel
import app.notification.NotificationPreference
import app.crypto.CryptoUtil
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.notifications.MarkAllSeenFlow
import app.notifications.NotificationPreferencesFlow
import app.notifications.NotificationServices
import app.notifications.SetNotificationPreferenceFlow
import app.notification.NotificationSource

class NotificationUseCase(
    val notificationApiRepository: NotificationServices
) {

    fun fetchNotifications(
        notificationSource: NotificationSource,
        showAll: Boolean
    ): Flow<Resource<NotificationPreference>> {

        val repository = notificationApiRepository
        val sessionRepository = repository.sessionRepository
        // A missing token becomes an empty string rather than failing here, and the request is
        // still built with it.
        val accessToken = sessionRepository.accessToken() ?: ""
        // The role goes out encoded with CryptoUtil, the same way in every method of this class.
        val userRole = CryptoUtil.encode(sessionRepository.userRole())

        // Passes the chosen source and the showAll flag as a preference setting; the flow's result
        // type carries a single NotificationPreference back.
        val request = SetNotificationPreferenceFlow(notificationSource, showAll, repository, accessToken, userRole)

        // Wrap the request flow with the shared handlers
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }


    /** Reads the user's notification preferences, with the same token and role handling. */
    fun getNotificationPreferences(): Flow<Any?> {
        val repository = notificationApiRepository
        val sessionRepository = repository.sessionRepository
        val accessToken = sessionRepository.accessToken() ?: ""
        val userRole = CryptoUtil.encode(sessionRepository.userRole())
        val request = NotificationPreferencesFlow(repository.notificationApiService, accessToken, userRole)
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    fun fetchNotificationsByQuery(
        query: NotificationSeenRequest
    ): Flow<Resource<UpdateIsSeenAllNotificationModel>> {

        val repository = notificationApiRepository
        val sessionRepository = repository.sessionRepository
        val accessToken = sessionRepository.accessToken() ?: ""
        val userRole = CryptoUtil.encode(sessionRepository.userRole())

        // Marks as seen every notification that query selects in one request, and the flow yields
        // an UpdateIsSeenAllNotificationModel.
        val request = MarkAllSeenFlow(repository.notificationApiService, accessToken, userRole, query)

        // Wrap the request flow with the shared handlers
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    /** Marks the whole list [query] names as seen; the name the screens call. */
    fun updateIsSeenAllNotification(query: NotificationSeenRequest): Flow<Resource<UpdateIsSeenAllNotificationModel>> = fetchNotificationsByQuery(query)

}
