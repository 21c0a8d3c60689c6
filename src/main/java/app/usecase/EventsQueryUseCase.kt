package app.usecase

import app.crypto.CryptoUtil
import app.event.DeleteCommentFlow
import app.event.EventByIdFlow
import app.event.EventByLongIdFlow
import app.event.EventDeeplinkFlow
import app.event.EventsCacheWrapper
import app.event.EventsPageCompletionAction
import app.event.ExitPeriodicEventFlow
import app.event.ReportCommentFlow
import app.event.ServiceBundle
import app.event.model.EventModel
import app.events.paging.EventParticipantsPagingSource
import app.event.model.JoinExitPeriodicEventRequestParams
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import participation.ParticipationResult
import resource.Resource

/**
 * The event changes the screens send. DI builds it as EventsQueryUseCase(repository, N): one
 * instance per N (0 create, 1 share link, 2 participant pages, 3 delete comment, 4 report comment,
 * 5 leave dates, none for the shared one that updates fields); every method works on every
 * instance, N only records which use case the screen asked for.
 */
class EventsQueryUseCase(
    val eventsApiRepository: ServiceBundle,
    val variant: Int = 0
) {
    /** The user's id: the {userId} path segment. */
    private fun userId(): String = eventsApiRepository.sessionRepository.sessionKey() ?: ""

    /** The {userType} path segment of the signed-in user's role. */
    private fun userType(): String = CryptoUtil.encode(eventsApiRepository.sessionRepository.userRole())

    /**
     * Same shape as fetchNearbyEvents, but with dedicatedFor 1 and EventsPageCompletionAction. The
     * credentials are still read when this method is called.
     */
    fun fetchEventsPage(categoryId: Int, queryParams: JoinExitPeriodicEventRequestParams): Flow<ParticipationResult> = EventsCacheWrapper(
        cachedFlow = flow(
            ExitPeriodicEventFlow(
                serviceBundle = eventsApiRepository,
                authToken = userType(),
                sessionKey = userId(),
                categoryId = categoryId,
                requestParams = queryParams
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction()),
        serviceBundle = eventsApiRepository,
        dedicatedFor = 1
    ).onCompletion(EventsPageCompletionAction())

    /** Leaving dates, as the events list calls it. */
    fun validateAddress(eventId: Int, params: JoinExitPeriodicEventRequestParams): Flow<ParticipationResult> =
        fetchEventsPage(eventId, params)

    /**
     * eventId is forwarded as id and the map as requestMap. The session key also serves as caller.
     */
    fun fetchFilteredEvents(eventId: Long, id: HashMap<String, Any>): Flow<Resource<EventModel>> {
        val authToken = userType()
        val sessionKey = userId()
        return flow(
            EventByLongIdFlow(
                serviceBundle = eventsApiRepository,
                sessionKey = sessionKey,
                authToken = authToken,
                id = eventId,
                requestMap = id,
                caller = sessionKey
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /** Updating fields, as the events list calls it (e.g. cancelling). */
    fun updateEventStatus(eventId: Long, eventStatus: HashMap<String, Any>): Flow<Resource<EventModel>> =
        fetchFilteredEvents(eventId, eventStatus)

    /** Updating fields, as the news details screen calls it (a parent accepting or rejecting). */
    fun updateEvent(eventId: Long, fields: HashMap<String, Any>): Flow<Resource<EventModel>> =
        fetchFilteredEvents(eventId, fields)

    /** Creates an event from the form's request map; the result is the created event. */
    fun createEvent(requestMap: HashMap<String, Any>): Flow<Resource<EventModel>> =
        flow(EventByIdFlow(eventsApiRepository, userId(), userType(), requestMap))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The share link of event [eventId]. */
    fun getEventDeeplink(eventId: Long): Flow<Resource<String>> =
        flow(EventDeeplinkFlow(eventsApiRepository, userId(), userType(), eventId.toString()))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Deletes comment [commentId] of event [eventId]. */
    fun deleteComment(eventId: Long, commentId: Long): Flow<Resource<Unit>> =
        flow(DeleteCommentFlow(eventsApiRepository, userId(), userType(), eventId.toString(), commentId.toString()))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Reports comment [commentId] of event [eventId] as abusive. */
    fun reportComment(eventId: Long, commentId: Long): Flow<Resource<Unit>> =
        flow(ReportCommentFlow(eventsApiRepository, userId(), userType(), eventId.toString(), commentId.toString()))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The participants of event [eventId] (of date [eventDateId] when given), page by page, for a Pager. */
    fun getEventDateParticipants(eventId: Long, eventDateId: Int?): EventParticipantsPagingSource =
        EventParticipantsPagingSource(eventsApiRepository, userId(), userType(), eventId, eventDateId)
}
