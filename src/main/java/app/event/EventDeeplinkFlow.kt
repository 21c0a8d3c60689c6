/*
 * Requests an event's share link and emits one Resource into the collector for each outcome. A
 * failed status emits an error whose message is the error-body text, or the status message when
 * that text is null or empty. A success without a body emits an error, and a body emits its link.
 */
package app.event

import kotlinx.coroutines.flow.FlowCollector
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory

/**
 * Asks the server for the share link of an event: [primaryId] is the user's id, [secondaryId] the
 * user-type path segment, [authToken] the event id.
 */
class EventDeeplinkFlow(
    private val repository: ServiceBundle,
    private val primaryId: String,
    private val secondaryId: String,
    private val authToken: String
) : suspend (FlowCollector<Resource<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) {
        val response = repository.eventApiService.getEventDeeplink(primaryId, secondaryId, authToken)
        
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        val body = response.body()
        if (body != null) {
            // A null link still counts as success and is sent on as an empty string.
            body.link.let { link ->
                collector.emit(AvatarResult.Success(link.orEmpty()))
            }
        } else {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code()
            ))
        }
    }
}
