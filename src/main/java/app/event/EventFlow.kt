package app.event

import app.event.mapper.EventMapper
import kotlinx.coroutines.flow.FlowCollector
import result.AvatarResult
import result.ResultFactory
import util.Wrappers

class EventFlow(
    private val repository: ServiceBundle,
    private val primaryId: String,
    private val secondaryId: String,
    private val authToken: String,
    private val withThumbnail: Boolean,
    private val eventId: String
) {
    /**
     * Emits one result per call unless eventId is not numeric.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.eventApiService.getEvent(
            primaryId = primaryId,
            secondaryId = secondaryId,
            authToken = authToken,
            withThumbnail = withThumbnail,
            thumbnailSize = "w=128,h=128,fit=crop"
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
            with(EventMapper) {
                // toLong throws NumberFormatException for a non-numeric eventId, after a
                // successful response and before anything is emitted.
                val event = body.toEventDetail(Wrappers.wrap(eventId.toLong()))
                collector.emit(AvatarResult.Success(event))
            }
        } else {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code()
            ))
        }
    }
}
