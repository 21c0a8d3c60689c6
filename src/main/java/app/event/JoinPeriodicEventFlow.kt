package app.event

import app.event.model.JoinExitPeriodicEventRequestParams
import app.result.AvatarResult
import app.result.ResultFactory
import app.state.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.request.JoinExitPeriodicEventRequestDTO

private suspend fun FlowCollector<Any?>.joinPeriodicEventFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Int,
    eventJoinExitRequestParams: JoinExitPeriodicEventRequestParams
) {
    // onScreenEventId is sent as decimal text, and only the ids from the params go into the
    // request body.
    val response = dataSource.eventApiService.joinPeriodicEvent(schoolId, eventId, onScreenEventId.toString(), JoinExitPeriodicEventRequestDTO(eventJoinExitRequestParams.ids))
    if (response.a.f()) {
        // The body's content is never read. Its presence alone decides success, and the emitted
        // result wraps SuccessState rather than response data.
        val res = response.b
        if (res != null) {
            emit(AvatarResult(SuccessState))
        } else {
            emit(ResultFactory.error("Empty response body",response.a.w))
        }
    } else {
        emit(ResultFactory.error(response.c?.f().takeUnless { it.isNullOrEmpty() } ?: response.a.v,response.a.w))
    }

}
