/*
 * Sends a confirm-read request for one notification and emits one Resource to the collector. On a
 * failed status it emits an error with the HTTP code and either the error body text or the status
 * message. On a null body it emits an error, and otherwise it emits a success wrapping Unit.
 */
package app.notifications

import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import resource.ResultFactory
import resource.AvatarResult as SuccessResource

class ConfirmReadNotificationFlow(
    private val services: NotificationServices,
    private val userId: String,
    private val token: String,
    private val notificationId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Unit>>) {
        val response = services.notificationApiService.confirmNotificationRead(
            userId, token, notificationId,
            mapOf("confirm_read" to true)
        )
        if (!response.isSuccessful) {
            // Prefer the error body text, falling back to the HTTP status message.
            val errorMsg = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                ?: response.message()
            collector.emit(ResultFactory.error(errorMsg, response.code()))
            return
        }
        val body = response.body()
        // A successful status with no body still counts as a failure, and the body's content is
        // otherwise unused.
        if (body == null) {
            collector.emit(ResultFactory.error("Empty response body", response.code()))
            return
        }
        collector.emit(SuccessResource(Unit))
    }
}
