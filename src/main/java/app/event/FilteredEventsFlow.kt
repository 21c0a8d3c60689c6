package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import app.usecase.EventsListParams
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.filteredEventsFlow(
    filter: EventsListParams,
    dataSource: ServiceBundle,
    schoolId: String,
    studentId: String
) {
    val response = dataSource.eventApiService.searchEvents(
        transferedUserId = schoolId,
        organizerId = studentId,
        subscribeUserId = filter.participantUserId,
        authorUserId = filter.organizerUserId?.joinToString(","),
        publishedForInstitutionId = filter.publishedForInstitutionId,
        organizerIdForQuery = filter.organizerNotUserId,
        distance = filter.distance,
        eventType = filter.type,
        tagIds = filter.tags,
        startDateTime = filter.status,
        endDateTime = filter.status,
        pageNumber = filter.pageNumber?.toString(),
        stateCurrentEvents = filter.startDateTimeNow,
        stateInProgressEvents = filter.endDateTimeNow,
        stateHistoryEvents = filter.blockOldEvent,
        isCanceled = filter.isCanceled?.toString(),
        eventIsInsurance = filter.eventFilterSubtype
    )

    if (response.a.f()) {
        val page = response.b?.let { EventMapper.toEventsPage(it) }
        // Even when response.a.f() holds, a null body is reported as an error, not as an empty
        // page.
        if (page != null) emit(AvatarResult(page)) else emit(ResultFactory.error("Empty response body", response.a.w))
    } else {
        emit(ResultFactory.error(response.c?.f().takeUnless { it.isNullOrEmpty() } ?: response.a.v, response.a.w))
    }
}
