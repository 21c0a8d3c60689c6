package app.usecase

import app.crypto.CryptoUtil
import app.event.EventByLongIdFlow
import app.event.EventsCacheWrapper
import app.event.EventsPageCompletionAction
import app.event.ExitPeriodicEventFlow
import app.event.ServiceBundle
import app.event.model.JoinExitPeriodicEventRequestParams
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EventsQueryUseCase(
    val eventsApiRepository: ServiceBundle
) {
    /**
     * Same shape as fetchNearbyEvents, but with dedicatedFor 1 and EventsPageCompletionAction. The
     * credentials are still read when this method is called.
     */
    fun fetchEventsPage(categoryId: Int, queryParams: JoinExitPeriodicEventRequestParams) = EventsCacheWrapper(
        cachedFlow = flow(
            ExitPeriodicEventFlow(
                serviceBundle = eventsApiRepository,
                authToken = CryptoUtil.encrypt(eventsApiRepository.sessionRepository.authToken()),
                sessionKey = eventsApiRepository.sessionRepository.sessionKey() ?: "",
                categoryId = categoryId,
                requestParams = queryParams
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction()),
        serviceBundle = eventsApiRepository,
        dedicatedFor = 1
    ).onCompletion(EventsPageCompletionAction())

    /**
     * eventId is forwarded as id and the map as requestMap. The session key also serves as caller.
     */
    fun fetchFilteredEvents(eventId: Long, id: HashMap<String, String>): Flow<Any?> {
        val authToken = CryptoUtil.encrypt(eventsApiRepository.sessionRepository.authToken())
        val sessionKey = eventsApiRepository.sessionRepository.sessionKey() ?: ""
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
}
