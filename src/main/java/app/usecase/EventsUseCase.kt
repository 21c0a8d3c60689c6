package app.usecase

import app.crypto.CryptoUtil
import app.event.EventFlow
import app.event.EventsCacheWrapper
import app.event.JoinPeriodicEventFlow
import app.event.NearbyEventsCompletionAction
import app.event.ServiceBundle
import app.event.ValidateAddressFlow
import app.event.model.JoinExitPeriodicEventRequestParams
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO

class EventsUseCase(
    val eventsApiRepository: ServiceBundle
) {
    /**
     * The token and session key are read when this method is called. The wrapper gets dedicatedFor
     * 0, while fetchEventsPage passes 1. NearbyEventsCompletionAction is attached to the wrapper,
     * outside the inner flow's own completion action.
     */
    fun fetchNearbyEvents(categoryId: Int, params: JoinExitPeriodicEventRequestParams) = EventsCacheWrapper(
        cachedFlow = flow(
            JoinPeriodicEventFlow(
                serviceBundle = eventsApiRepository,
                authToken = CryptoUtil.encrypt(eventsApiRepository.sessionRepository.authToken()),
                sessionKey = eventsApiRepository.sessionRepository.sessionKey() ?: "",
                categoryId = categoryId,
                requestParams = params
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction()),
        serviceBundle = eventsApiRepository,
        dedicatedFor = 0
    ).onCompletion(NearbyEventsCompletionAction())

    /**
     * The session key is passed twice, as sessionKey and as caller.
     */
    fun updateEventStatus(eventId: String, status: Boolean): Flow<Any?> {
        val authToken = CryptoUtil.encrypt(eventsApiRepository.sessionRepository.authToken())
        val sessionKey = eventsApiRepository.sessionRepository.sessionKey() ?: ""
        return flow(
            EventFlow(
                serviceBundle = eventsApiRepository,
                sessionKey = sessionKey,
                authToken = authToken,
                id = eventId,
                status = status,
                caller = sessionKey
            )
        ).onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
    }

    /**
     * Unlike the other calls here, it sends no auth token or session key.
     */
    fun validateAddress(params: AddressParams) = flow(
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
}
