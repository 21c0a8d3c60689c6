package app.event

import app.event.mapper.EventMapper
import kotlinx.coroutines.flow.FlowCollector
import app.event.model.EventModel
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory

/**
 * Loads one event: [primaryId] is the user's id, [secondaryId] the user-type path segment,
 * [authToken] the event id; [withThumbnail] asks for the small image; [eventId] is the user's id
 * that marks the user's own comments.
 */
class EventFlow(
    private val repository: ServiceBundle,
    private val primaryId: String,
    private val secondaryId: String,
    private val authToken: String,
    private val withThumbnail: Boolean,
    private val eventId: String
) : suspend (FlowCollector<Resource<EventModel>>) -> Unit {
    /**
     * Emits one result per call unless eventId is not numeric.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<EventModel>>) {
        val response = repository.eventApiService.getEvent(
            userId = primaryId,
            userType = secondaryId,
            eventId = authToken,
            imageTransform = withThumbnail,
            removeImages = "w=128,h=128,fit=crop"
        )
        
        if (!response.isSuccessful) {
            // Falls back to the HTTP status message when the error body is null or empty.
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        val body = response.body()
        if (body != null) {
            // toLong throws NumberFormatException for a non-numeric eventId, after a
            // successful response and before anything is emitted.
            val event = EventMapper.toEventDetail(body, eventId.toLong())
            collector.emit(AvatarResult.Success(event))
        } else {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code()
            ))
        }
    }
}
