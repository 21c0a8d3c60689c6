package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.event.model.EventModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody.Part

/**
 * Uploads the image part of event [eventId] (multipart PATCH); [userId] also marks the user's own
 * comments in the returned event.
 */
class EventByRequestFlow(
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String,
    private val eventId: String,
    private val image: Part
) : suspend (FlowCollector<Resource<EventModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<EventModel>>) =
        collector.eventByRequestFlow(serviceBundle, userId, userType, eventId, image, userId)
}

suspend fun FlowCollector<Resource<EventModel>>.eventByRequestFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    classId: String,
    requestBody: Part,
    eventId: String
) {

    val response = services.eventApiService.updateEvent(token, schoolId, classId, requestBody)
    if (!response.isSuccessful) {
        // On a non-2xx reply, the server's error text is used, or the status message when that
        // text is empty.
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    // eventId (here the user's id, which marks the user's own comments) must parse as a Long;
    // otherwise NumberFormatException propagates to the collector.
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(EventMapper.toEventDetail(responseBody, eventId.toLong())))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
