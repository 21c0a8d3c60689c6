package app.event

import app.event.model.JoinExitPeriodicEventRequestParams
import app.result.AvatarResult
import app.result.ResultFactory
import app.state.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.event.request.JoinExitPeriodicEventRequestDTO

private suspend fun FlowCollector<Any?>.exitPeriodicEventFlow(
    dataSource: ServiceBundle,
    schoolId: String,
    eventId: String,
    onScreenEventId: Int,
    eventJoinExitRequestParams: JoinExitPeriodicEventRequestParams
) {
    // The request has the same shape as joining: the params' ids are wrapped in one
    // JoinExitPeriodicEventRequestDTO.
    val response = dataSource.eventApiService.quitPeriodicEvent(
        schoolId,
        eventId,
        onScreenEventId.toString(),
        JoinExitPeriodicEventRequestDTO(eventJoinExitRequestParams.ids)
    )
    if (response.a.f()) {
        val res = response.b
        // Only a non-null body counts as success. Its content is discarded, and SuccessState is
        // emitted instead.
        if (res != null) {
            emit(AvatarResult(SuccessState))
        } else {
            emit(ResultFactory.error("Empty response body",response.a.w))
        }
    } else {
        emit(ResultFactory.error(response.c?.f().takeUnless { it.isNullOrEmpty() } ?: response.a.v,response.a.w))
    }
}
