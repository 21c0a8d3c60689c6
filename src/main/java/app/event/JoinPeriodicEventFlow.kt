/*
 * Sends a request to join chosen dates of a periodic event and emits one Resource of
 * ParticipationResult for the response. JoinPeriodicEventFlow's invoke forwards its stored values,
 * in order, to joinPeriodicEventFlow, which makes one eventApiService.joinPeriodicEvent call.
 */
package app.event

import app.event.model.JoinExitPeriodicEventRequestParams
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import participation.ParticipationResult
import participation.ParticipationResult.Success as SuccessState
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.request.JoinExitPeriodicEventRequestDTO

/**
 * Signs the user up for the listed dates of event [categoryId]: [authToken] is the user-type path segment,
 * [sessionKey] the user's id.
 */
class JoinPeriodicEventFlow(
    private val serviceBundle: ServiceBundle,
    private val authToken: String,
    private val sessionKey: String,
    private val categoryId: Int,
    private val requestParams: JoinExitPeriodicEventRequestParams
) : suspend (FlowCollector<Resource<ParticipationResult>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ParticipationResult>>) =
        collector.joinPeriodicEventFlow(serviceBundle, authToken, sessionKey, categoryId, requestParams)
}

/**
 * authToken from the class arrives as schoolId and sessionKey as eventId.
 */
suspend fun FlowCollector<Resource<ParticipationResult>>.joinPeriodicEventFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Int,
    eventJoinExitRequestParams: JoinExitPeriodicEventRequestParams
) {
    // The request body carries only the ids from the params, and the numeric id is sent as a
    // string.
    val response = dataSource.eventApiService.joinPeriodicEvent(schoolId, eventId, onScreenEventId.toString(), JoinExitPeriodicEventRequestDTO(eventJoinExitRequestParams.ids))
    if (response.isSuccessful) {
        val res = response.body()
        // Any non-null body means success; its content is not read, so no server data reaches the
        // emitted value.
        if (res != null) {
            emit(AvatarResult(SuccessState))
        } else {
            emit(ResultFactory.error("Empty response body",response.code()))
        }
    } else {
        // A failed call is reported with its status code unchanged.
        emit(ResultFactory.error(response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),response.code()))
    }

}
