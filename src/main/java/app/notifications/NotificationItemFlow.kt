package app.notifications

import resource.Resource
import app.api.NotificationApi
import app.mapper.toUiModel
import app.notification.NotificationItemModel
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches a single [NotificationItemModel] by notification id.
 *
 * @property api Notification API service.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 * @property notificationId Notification identifier.
 */
internal class NotificationItemFlow(
    private val api: NotificationApi,
    private val authorization: String,
    private val userId: String,
    private val notificationId: Long,
) {

    /**
     * Executes the API call and emits the detail or an error result.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<NotificationItemModel>>) {
        val response = api.getNotification(authorization, userId, notificationId)

        // An empty or missing error body falls back to the HTTP status message, so the error
        // result always has some text besides the status code.
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message(),
                errorCode = response.code(),
            ))
            // Return after each emit so the collector gets exactly one value per call.
            return
        }

        val payload = response.body()
        // A success status with no body still becomes an error, carrying that success code.
        if (payload == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        collector.emit(AvatarResult(payload.toUiModel()))
    }
}
