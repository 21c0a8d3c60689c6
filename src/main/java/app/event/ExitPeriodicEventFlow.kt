/*
 * Sends a request to quit chosen dates of a periodic event and reports the outcome as one Resource
 * of ParticipationResult. ExitPeriodicEventFlow is a suspend function value: its invoke hands its
 * five stored values, in order, to exitPeriodicEventFlow, which makes one
 * eventApiService.quitPeriodicEvent call and emits one item for that response.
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
 * Signs the user off the listed dates of event [categoryId]: [authToken] is the user-type path segment,
 * [sessionKey] the user's id.
 */
class ExitPeriodicEventFlow(
    private val serviceBundle: ServiceBundle,
    private val authToken: String,
    private val sessionKey: String,
    private val categoryId: Int,
    private val requestParams: JoinExitPeriodicEventRequestParams
) : suspend (FlowCollector<Resource<ParticipationResult>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ParticipationResult>>) =
        collector.exitPeriodicEventFlow(serviceBundle, authToken, sessionKey, categoryId, requestParams)
}

/**
 * The caller's authToken arrives here as schoolId and sessionKey as eventId; these names are kept
 * as they stand.
 */
suspend fun FlowCollector<Resource<ParticipationResult>>.exitPeriodicEventFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Int,
    eventJoinExitRequestParams: JoinExitPeriodicEventRequestParams
) {
    // Only the ids list from the request params goes into the body DTO, and the numeric id is sent
    // as a string.
    val response = dataSource.eventApiService.quitPeriodicEvent(
        schoolId,
        eventId,
        onScreenEventId.toString(),
        JoinExitPeriodicEventRequestDTO(eventJoinExitRequestParams.ids)
    )
    if (response.isSuccessful) {
        val res = response.body()
        // The body's content is never read: any non-null body counts as success, so the emitted
        // value carries no server data.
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
