package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.event.model.EventDateItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the dates of periodic event [eventId]; [maxNoOfParticipants] (the event's limit) is copied
 * into each date.
 */
class EventDatesFlow(
    private val serviceBundle: ServiceBundle,
    private val userType: String,
    private val userId: String,
    private val eventId: Long,
    private val maxNoOfParticipants: Int?
) : suspend (FlowCollector<Resource<List<EventDateItem>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<EventDateItem>>>) =
        collector.eventDatesFlow(serviceBundle, userType, userId, eventId, maxNoOfParticipants)
}

suspend fun FlowCollector<Resource<List<EventDateItem>>>.eventDatesFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Long,
    eventTimezone: Int?
) {
    val response = dataSource.eventApiService.getEventDates(schoolId, eventId, onScreenEventId.toString())
    if (response.isSuccessful) {
        // Each date gets eventTimezone, the event's participant limit. A null body gives a null list, which is
        // reported below as an error, not as an empty success.
        val dates = response.body()?.map { dto -> EventMapper.toEventDate(dto, eventTimezone) }
        if (dates != null) {
            emit(AvatarResult(dates))
        } else {
            emit(ResultFactory.error("Empty response body",response.code()))
        }
    } else {
        emit(ResultFactory.error(response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),response.code()))
    }
}
