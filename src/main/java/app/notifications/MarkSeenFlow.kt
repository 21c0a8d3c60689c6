package app.notifications

import resource.Resource
import app.api.NotificationApi
import app.notification.UpdateIsSeenNotificationModel
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.notification.update.UpdateIsSeenNotificationRequestDTO

/**
 * Marks a single notification as seen.
 *
 * @property api Notification API service.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 * @property notificationId Notification identifier, sent as a string.
 */
internal class MarkSeenFlow(
    private val api: NotificationApi,
    private val authorization: String,
    private val userId: String,
    private val notificationId: Long,
) {

    /**
     * Executes the API call and emits the updated counters or an error result.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<UpdateIsSeenNotificationModel>>) {
        // The endpoint takes the id as a string; for example, 42L becomes "42".
        val idString = notificationId.toString()
        // isSeen is always true, so this flow cannot mark a notification unseen.
        val payload = UpdateIsSeenNotificationRequestDTO(isSeen = true)
        val response = api.updateNotificationSeen(authorization, userId, idString, payload)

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
        // A success status with no body is still reported as an error, carrying that success code.
        if (body == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        // Only the seen flag and the two unread counters are passed on. The notification id is not
        // part of the emitted model.
        collector.emit(AvatarResult(
            UpdateIsSeenNotificationModel(
                body.isSeen,
                body.unreadNotificationsCount,
                body.unreadMessagesCount,
            )
        ))
    }
}
