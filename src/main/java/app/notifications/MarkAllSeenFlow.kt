package app.notifications

import resource.Resource
import app.api.NotificationApi
import app.notification.UpdateIsSeenAllNotificationModel
import resource.AvatarResult
import resource.ResultFactory
import app.usecase.NotificationSeenRequest
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenAllNotificationRequestDTO

/**
 * Marks all notifications of the seen-request's type as seen in a single
 * call.
 *
 * @property api Notification API service.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 * @property seenRequest Notification type filter used to build the request body.
 */
internal class MarkAllSeenFlow(
    private val api: NotificationApi,
    private val authorization: String,
    private val userId: String,
    private val seenRequest: NotificationSeenRequest,
) {

    /**
     * Executes the API call and emits the updated counters or an error result.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<UpdateIsSeenAllNotificationModel>>) {
        // isSeen is always true, so this flow can only mark notifications as seen. The scope is
        // the notification type from seenRequest.
        val payload = UpdateIsSeenAllNotificationRequestDTO(
            isSeen = true,
            notificationType = seenRequest.notificationType.raw,
        )
        // The payload goes last here, while the token update call takes it first.
        val response = api.updateAllNotificationsSeen(authorization, userId, payload)

        if (!response.isSuccessful) {
            // Error text prefers a non-empty error body and otherwise uses the status message.
            collector.emit(ResultFactory.error(
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message(),
                errorCode = response.code(),
            ))
            return
        }

        val body = response.body()
        // A success status with no body is reported as an error instead of emitting an empty
        // model.
        if (body == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        // Every field comes from the response body. messagesType reflects the type the server
        // returns, not the one in seenRequest.
        collector.emit(AvatarResult(
            UpdateIsSeenAllNotificationModel(
                updatedSeenCount = body.updatedSeenCount,
                notificationType = body.notificationType,
                isSeen = body.isSeen,
                unreadNotificationsCount = body.unreadNotificationsCount,
                unreadMessagesCount = body.unreadMessagesCount,
            )
        ))
    }
}
