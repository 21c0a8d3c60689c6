package app.notifications

import resource.Resource
import app.notification.NotificationPreference
import app.api.NotificationApi
import app.mapper.toUiModel
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches notification preferences for a user.
 *
 * @property api Notification API service.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 */
internal class NotificationPreferencesFlow(
    private val api: NotificationApi,
    private val authorization: String,
    private val userId: String,
) {

    /**
     * Executes the API call and emits the preferences list or an error result.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<NotificationPreference>>>) {
        val response = api.getNotificationPreferences(authorization, userId)

        // Error text prefers a non-empty error body and otherwise uses the status message.
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message(),
                errorCode = response.code(),
            ))
            // Without this return, an error would be followed by a second emit.
            return
        }

        val payload = response.body()
        // A success status with no body is turned into an error, so the list is never emitted as
        // null.
        if (payload == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        // An empty results list emits an empty list, not an error.
        val items = payload.results.map { it.toUiModel() }
        collector.emit(AvatarResult(items))
    }
}
