/*
 * Runs one event search and emits the resulting page as a Resource of EventsListModel.
 * FilteredEventsFlow's invoke passes its filter and stored values to filteredEventsFlow, which
 * turns the EventsListParams fields into searchEvents arguments, makes one call and emits either a
 * mapped page or an error.
 */
package app.event

import app.event.mapper.EventMapper
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.usecase.EventsListParams
import app.event.model.EventsListModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads one page of events matching [filter] (the list's other tabs and the filter screen).
 */
class FilteredEventsFlow(
    private val filter: EventsListParams,
    private val serviceBundle: ServiceBundle,
    private val userId: String,
    private val userType: String
) : suspend (FlowCollector<Resource<EventsListModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<EventsListModel>>) =
        collector.filteredEventsFlow(filter, serviceBundle, userId, userType)
}

/**
 * invoke passes its userId as schoolId and its userType as studentId, so searchEvents still
 * receives them under userId and userType.
 */
suspend fun FlowCollector<Resource<EventsListModel>>.filteredEventsFlow(
    filter: EventsListParams,
    dataSource: ServiceBundle,
    schoolId: String,
    studentId: String
) {
    // Only the organizer ids are joined into one comma-separated string, so ids 3 and 8 become
    // "3,8", and a null list stays null. filter.status feeds both datesStatusIn and statusIn, so
    // dates and events are filtered by the same value. The page number and isCanceled are sent as
    // strings.
    val response = dataSource.eventApiService.searchEvents(
        userId = schoolId,
        userType = studentId,
        participantIn = filter.participantUserId,
        organizerIn = filter.organizerUserId?.joinToString(","),
        isOnline = filter.isOnline,
        organizerNotIn = filter.organizerNotUserId,
        distanceLte = filter.distance,
        typeIn = filter.type,
        tagsIn = filter.tags,
        datesStatusIn = filter.status,
        statusIn = filter.status,
        page = filter.pageNumber?.toString(),
        startDatetimeGte = filter.startDateTimeNow,
        endDatetimeLte = filter.endDateTimeNow,
        endDatetimeGte = filter.blockOldEvent,
        isCanceled = filter.isCanceled?.toString(),
        subtypeIn = filter.eventFilterSubtype
    )

    if (response.isSuccessful) {
        // EventMapper.toEventsPage runs only when a body is present; a missing body skips the
        // mapping.
        val page = response.body()?.let { EventMapper.toEventsPage(it) }
        // Even when response.isSuccessful holds, a null body is reported as an error, not as an empty
        // page.
        if (page != null) emit(AvatarResult(page)) else emit(ResultFactory.error("Empty response body", response.code()))
    } else {
        // The error message is the error body when it is non-empty and the HTTP status message
        // otherwise, with the status code kept.
        emit(ResultFactory.error(response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(), response.code()))
    }
}
