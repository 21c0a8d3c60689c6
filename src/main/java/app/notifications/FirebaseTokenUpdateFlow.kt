package app.notifications

import resource.Resource
import app.api.NotificationApi
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.notification.firebasetoken.UpdateFirebaseRequestDTO

/**
 * Sends the Firebase push token to the backend.
 *
 * @property api Notification API service.
 * @property token Firebase push token.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 */
internal class FirebaseTokenUpdateFlow(
    private val api: NotificationApi,
    private val token: String,
    private val authorization: String,
    private val userId: String,
) {

    /**
     * Executes the API call and emits an empty success result or an error.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Unit>>) {
        // The device type is always "ANDROID". The token is sent as given, with no check for an
        // empty value.
        val payload = UpdateFirebaseRequestDTO(
            deviceType = "ANDROID",
            token = token,
        )
        val response = api.updateFirebaseToken(payload, authorization, userId)

        // Error text prefers a non-empty error body and otherwise uses the status message.
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message(),
                errorCode = response.code(),
            ))
            return
        }

        // The body's content is never read, but a missing body still fails the call, so a bodyless
        // success status reports an error.
        if (response.body() == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        // Success carries only Unit: the caller learns that the call succeeded and nothing more.
        collector.emit(AvatarResult(Unit))
    }
}
