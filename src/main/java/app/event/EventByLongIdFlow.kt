package app.event

import app.event.mapper.EventMapper
import app.result.AvatarResult
import app.result.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.eventByLongIdFlow(
    services: ServiceBundle,
    token: String,
    schoolId: String,
    eventId: Long,
    params: HashMap<String, Any>,
    eventIdAsString: String
) {
    // The Long id goes into the request as its decimal string, so 42L becomes "42".
    val response = services.eventApiService.updateEventFields(token, schoolId, eventId.toString(), params)
    if (!response.isSuccessful) {
        val errorMessage = response.errorBody()?.string().takeIf { !it.isNullOrEmpty() } ?: response.message()
        emit(ResultFactory.error(errorMessage, response.code()))
        return
    }
    response.body()?.let { responseBody ->
        emit(AvatarResult.Success(try {
            // eventIdAsString, not eventId, is the id passed to the mapper, and it must parse as a
            // Long.
            EventMapper.toEventDetail(responseBody, eventIdAsString.toLong())
        } catch (_: Exception) {
            EventMapper.toEventDetail(responseBody, eventIdAsString.toLong())
        }))
    } ?: run {
        emit(ResultFactory.error("Empty response body", response.code()))
    }
}
