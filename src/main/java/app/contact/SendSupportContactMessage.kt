/*
 * Builds the support request from the form, posts it for the given user id and type, and turns the
 * HTTP response into one emitted Resource: the body on success, otherwise an error carrying the
 * status code. Nothing here catches exceptions thrown by the call, so they reach the collector.
 */
package app.contact

import resource.Resource
import app.contact.model.SupportContactForm
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.contact.SupportContactMessageRequestDTO

suspend fun FlowCollector<Resource<Unit>>.sendSupportContactMessage(
    dependencies: ContactDependencies,
    userType: String,
    sessionKey: String,
    message: SupportContactForm
) {
    val messengerDO = SupportContactMessageRequestDTO(
        message.message,
        message.replyTo
    )
    val response = dependencies.contactApiService.sendIntercomMessage(
        userId = sessionKey,
        userType = userType,
        message = messengerDO
    )
    if (response.isSuccessful) {
        when (val data = response.body()) {
            // A success status with no body still counts as an error with that code; for example,
            // 204 with no body gives the error "Empty response body" with code 204.
            null -> emit(ResultFactory.error("Empty response body", response.code()))
            else -> emit(AvatarResult(data))
        }
    } else {
        // Falls back to the HTTP status message when the error body is missing or empty
        when (val it = response.errorBody()?.string()) {
            null, "" -> emit(
                ResultFactory.error(
                    response.message(),
                    response.code()
                )
            )

            else -> emit(ResultFactory.error(it, response.code()))
        }
    }
}
