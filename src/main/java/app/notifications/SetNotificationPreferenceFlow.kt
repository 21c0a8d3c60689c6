/*
 * Updates the server-side preference for one notification source and emits the result to a
 * collector. The source is mapped to a notification code and sent with the enabled flag in a
 * request. A successful non-null body is converted to a UI preference model, while a failed status
 * or null body emits an error carrying the HTTP code.
 */
package app.notifications

import resource.Resource
import app.notification.NotificationPreference
import app.mapper.toUiModel
import app.notification.NotificationSource
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.notification.preferences.NotificationCodeDTO
import org.zenmetix.mobile.data.models.notification.preferences.PreferencesNotificationRequestDTO
import resource.ResultFactory
import resource.AvatarResult as SuccessResource

class SetNotificationPreferenceFlow(
    private val eventKind: NotificationSource,
    private val enabled: Boolean,
    private val services: NotificationServices,
    private val userId: String,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<NotificationPreference>>) {
        // This when is exhaustive over the two NotificationSource values, so a new source needs a
        // matching code here or compilation fails.
        val notificationCode = when (eventKind) {
            NotificationSource.NEW_PARTICIPANT -> {
                NotificationCodeDTO.event_new_participant
            }
            NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA -> {
                NotificationCodeDTO.event_new_interests_event_in_the_area
            }
        }
        // The same enabled value fills both boolean fields of the request.
        val dto = PreferencesNotificationRequestDTO(notificationCode, enabled, enabled)
        val response = services.notificationApiService.updateNotificationPreferences(userId, token, dto)
        if (!response.isSuccessful) {
            // Prefer the error body text, falling back to the HTTP status message.
            val errorMsg = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                ?: response.message()
            collector.emit(ResultFactory.error(errorMsg, response.code()))
            return
        }
        val body = response.body()
        if (body == null) {
            collector.emit(ResultFactory.error("Empty response body", response.code()))
            return
        }
        // Only a successful, non-null body reaches this mapping.
        val mapped = body.toUiModel()
        collector.emit(SuccessResource(mapped))
    }
}
