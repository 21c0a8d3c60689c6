package app.usecase

import resource.Resource
import app.notification.UpdateIsSeenNotificationModel
import app.notification.NotificationPreference
import app.notification.NotificationPagingResult
import app.notification.NotificationItemModel
import app.crypto.CryptoUtil
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.notifications.ConfirmReadNotificationFlow
import app.notifications.FirebaseTokenUpdateFlow
import app.notifications.MarkSeenFlow
import app.notifications.NotificationItemFlow
import app.notifications.NotificationListFlow
import app.notifications.NotificationPreferencesFlow
import app.notifications.NotificationServices

/**
 * Every method reads the token and role at call time and wraps its request with the same handlers
 * and config.
 */
class NotificationManageUseCase(
    val notificationApiRepository: NotificationServices
) {

    fun fetchNotificationPage(
        query: NotificationQuery
    ): Flow<Resource<NotificationPagingResult>> {

        // A missing token becomes an empty string instead of stopping the request here.
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val userRole = userRole()

        val request = NotificationListFlow(notificationApiRepository.notificationApiService, accessToken, userRole, query)

        // Wrap the request flow with the shared handlers
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    fun registerPushToken(
        token: String
    ): Flow<Resource<Unit>> {

        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val userRole = userRole()

        val request = FirebaseTokenUpdateFlow(notificationApiRepository.notificationApiService, token, accessToken, userRole)

        // Wrap the request flow with the shared handlers
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    fun deleteNotification(
        id: Long
    ) : Flow<Resource<UpdateIsSeenNotificationModel>> {

        val userRole = userRole()
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""

        val request = MarkSeenFlow(notificationApiRepository.notificationApiService, accessToken, userRole, id)

        // Wrap the request flow with the shared handlers
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    }

    /**
     * Encoded fresh on every call, so each request gets the session's current role.
     */
    private fun userRole() =
        CryptoUtil.encode(notificationApiRepository.sessionRepository.userRole())

    /** The page of notifications [query] asks for; the name the screens call. */
    fun loadNotificationPage(query: NotificationQuery): Flow<Resource<NotificationPagingResult>> = fetchNotificationPage(query)

    /** Registers the device's push token; the name the screens call. */
    fun updateToken(token: String): Flow<Resource<Unit>> = registerPushToken(token)

    /** Marks notification [id] as seen; emits the new unread counters. */
    fun updateIsSeen(id: Long): Flow<Resource<UpdateIsSeenNotificationModel>> = deleteNotification(id)

    /** Marks notification [id] as seen; emits the new unread counters. */
    fun markAsSeen(id: Long): Flow<Resource<UpdateIsSeenNotificationModel>> = deleteNotification(id)

    /** One notification with all its details. */
    fun getNotification(id: Long): Flow<Resource<NotificationItemModel>> {
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val request = NotificationItemFlow(notificationApiRepository.notificationApiService, accessToken, userRole(), id)
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /** Confirms that the user has read notification [id]. */
    fun confirmRead(id: Long): Flow<Resource<Unit>> {
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val request = ConfirmReadNotificationFlow(notificationApiRepository, accessToken, userRole(), id)
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /** The user's notification preferences. */
    fun fetchNotificationPreferences(): Flow<Resource<List<NotificationPreference>>> {
        val accessToken = notificationApiRepository.sessionRepository.accessToken() ?: ""
        val request = NotificationPreferencesFlow(notificationApiRepository.notificationApiService, accessToken, userRole())
        return flow { request(this) }.onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

}
