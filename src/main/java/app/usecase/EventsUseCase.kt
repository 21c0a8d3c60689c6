package app.usecase

import app.crypto.CryptoUtil
import app.event.AddCommentFlow
import app.event.EventByRequestFlow
import app.event.EventDatesFlow
import app.event.EventFlow
import app.event.EventsCacheWrapper
import app.event.JoinPeriodicEventFlow
import app.event.NearbyEventsCompletionAction
import app.event.EventsListFlow
import app.event.FilteredEventsFlow
import app.event.ServiceBundle
import app.event.ValidateAddressFlow
import app.event.model.EventDateItem
import app.event.model.EventModel
import app.event.model.EventsListModel
import app.events.paging.EventCommentsPagingSource
import app.event.model.JoinExitPeriodicEventRequestParams
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MultipartBody
import org.zenmetix.mobile.data.models.event.comment.add.AddCommentRequestDTO
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO
import participation.ParticipationResult
import resource.Resource

/**
 * The event reads and edits the screens start. DI builds it as EventsUseCase(repository, N): one
 * instance per N (0 comments, 1 comment pages, 2 dates, 4 "for you" list, 5 filtered list, 6 join,
 * 7 image upload, none for the shared one that loads and validates); every method works on every
 * instance, N only records which use case the screen asked for.
 */
class EventsUseCase(
    val eventsApiRepository: ServiceBundle,
    val variant: Int = 0
) {
    /** The user's id: the {userId} path segment. */
    private fun userId(): String = eventsApiRepository.sessionRepository.sessionKey() ?: ""

    /** The {userType} path segment of the signed-in user's role. */
    private fun userType(): String = CryptoUtil.encode(eventsApiRepository.sessionRepository.userRole())

    /**
     * The token and session key are read when this method is called. The wrapper gets dedicatedFor
     * 0, while fetchEventsPage passes 1. NearbyEventsCompletionAction is attached to the wrapper,
     * outside the inner flow's own completion action.
     */
    fun fetchNearbyEvents(eventId: Int, data: JoinExitPeriodicEventRequestParams): Flow<ParticipationResult> = EventsCacheWrapper(
        cachedFlow = flow(
            JoinPeriodicEventFlow(
                serviceBundle = eventsApiRepository,
                authToken = userType(),
                sessionKey = userId(),
                categoryId = eventId,
                requestParams = data
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction()),
        serviceBundle = eventsApiRepository,
        dedicatedFor = 0
    ).onCompletion(NearbyEventsCompletionAction())

    /**
     * Loads event [eventId]; [isActive] asks for the small (thumbnail) image. The user's id is passed
     * twice: for the path and to mark the user's own comments.
     */
    fun updateEventStatus(eventId: String, isActive: Boolean): Flow<Resource<EventModel>> {
        val authToken = userType()
        val sessionKey = userId()
        return flow(
            EventFlow(
                eventsApiRepository,
                sessionKey,
                authToken,
                eventId,
                isActive,
                sessionKey
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /** The same read as [updateEventStatus], as the events list calls it. */
    fun fetchEventsPage(eventId: String, isActive: Boolean): Flow<Resource<EventModel>> = updateEventStatus(eventId, isActive)

    /**
     * Unlike the other calls here, it sends no auth token or session key.
     */
    fun validateAddress(params: AddressParams): Flow<Resource<Unit>> = flow(
        ValidateAddressFlow(
            serviceBundle = eventsApiRepository,
            requestDO = ValidateAddressRequestDTO(
                city = params.city,
                number = params.number,
                street = params.street,
                zipcode = params.zipcode
            )
        )
    ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** One page of the events recommended to the user (the "for you" tab). */
    fun fetchForYouEvents(params: EventsPageParams): Flow<Resource<EventsListModel>> =
        flow(EventsListFlow(params, eventsApiRepository, userId(), userType()))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** One page of the events matching [params] (the list's other tabs, the filter). */
    fun fetchFilteredEvents(params: EventsListParams): Flow<Resource<EventsListModel>> =
        flow(FilteredEventsFlow(params, eventsApiRepository, userId(), userType()))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Uploads the picture of event [eventId]; the result is the updated event. */
    fun uploadImage(eventId: String, image: MultipartBody.Part): Flow<Resource<EventModel>> =
        flow(EventByRequestFlow(eventsApiRepository, userId(), userType(), eventId, image))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** Posts comment [text] under event [eventId]. */
    fun sendComment(eventId: Long, text: String): Flow<Resource<Unit>> =
        flow(AddCommentFlow(eventsApiRepository, userId(), userType(), eventId.toString(), AddCommentRequestDTO(text)))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())

    /** The comments of event [eventId], page by page, for a Pager; [onCount] gets their total number. */
    fun getComments(eventId: Long, onCount: (Int) -> Unit = {}): EventCommentsPagingSource =
        EventCommentsPagingSource(eventsApiRepository, userId(), userType(), eventId, onCount = onCount)

    /** The dates of periodic event [eventId], each carrying the event's participant limit. */
    fun fetchEventDates(eventId: Long, maxNoOfParticipants: Int?): Flow<Resource<List<EventDateItem>>> =
        flow(EventDatesFlow(eventsApiRepository, userType(), userId(), eventId, maxNoOfParticipants))
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
