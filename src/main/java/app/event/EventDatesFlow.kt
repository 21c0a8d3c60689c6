package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.eventDatesFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Long,
    eventTimezone: Int
) {
    val response = dataSource.eventApiService.getEventDates(schoolId, eventId, onScreenEventId.toString())
    if (response.a.f()) {
        // Each date is converted using eventTimezone. A null body gives a null list, which is
        // reported below as an error, not as an empty success.
        val dates = response.b?.map { dto -> EventMapper.toEventDate(dto, eventTimezone) }
        if (dates != null) {
            emit(AvatarResult(dates))
        } else {
            emit(ResultFactory.error("Empty response body",response.a.w))
        }
    } else {
        emit(ResultFactory.error(response.c?.f().takeUnless { it.isNullOrEmpty() } ?: response.a.v,response.a.w))
    }
}
