/*
 * Fetches a psychologist's open time slots for the given range from the repository's service and
 * turns the HTTP response into one Resource value. A failed status or a null body becomes a
 * ResultFactory result that carries the error text and HTTP code. A successful list is grouped by
 * local calendar date in the system time zone, and each slot is mapped into display fields.
 */
package app.async

import resource.Resource
import app.psychologist.AvailableDay
import app.psychologist.HourWithSchedulingUrlConsultation
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.AvatarResult
import resource.ResultFactory
import org.zenmetix.mobile.ui.utils.formatDayMonth
import org.zenmetix.mobile.ui.utils.formatTime
import org.zenmetix.mobile.ui.utils.formatTimePlusOneHour

/**
 * Emits exactly one value: a ResultFactory error result, or AvatarResult with the slots grouped
 * into days.
 */
fun getAvailableTimesFlow(
    repository: PsychologistRepository,
    psychologistId: String,
    durationFrom: String,
    durationTo: String,
): Flow<Resource<List<AvailableDay>>> = flow {
    val response = repository.service.getAvailableTimes(psychologistId, durationFrom, durationTo)
    if (!response.isSuccessful) {
        // The error body can only be read once.
        val errorBodyText = response.errorBody()?.string()
        // When the error body is absent or empty, the HTTP status message is used instead, so the
        // text is never taken from an empty body.
        val errorMessage = if (errorBodyText.isNullOrEmpty()) {
            response.message()
        } else {
            errorBodyText
        }
        val resourceMessage = ResultFactory.create(errorMessage, response.code())
        emit(resourceMessage)
        // Ending the builder here means no further value follows the error.
        return@flow
    }
    val body = response.body()
    if (body == null) {
        val resourceMessage = ResultFactory.create("Empty response body", response.code())
        emit(resourceMessage)
        return@flow
    }
    // Grouping keys on the local date after shifting each offset time into the system zone, so a
    // slot at 23:30 UTC falls on the next day for a device at UTC+2. groupBy keeps first-seen
    // order rather than sorting. A startTime that is not ISO offset text makes parse throw, and
    // the flow ends with that exception instead of an emitted result.
    val availableEventList = body
        .groupBy { availableTime ->
            OffsetDateTime.parse(availableTime.startTime)
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        }
        .map { (date, availableTimes) ->
            AvailableDay(
                date = date,
                hours = availableTimes.map { availableTime ->
                    HourWithSchedulingUrlConsultation(
                        schedulingUrl = availableTime.schedulingUrl,
                        startTime = availableTime.startTime.formatTime(),
                        hour = OffsetDateTime.parse(availableTime.startTime)
                            .atZoneSameInstant(ZoneId.systemDefault())
                            .toLocalTime(),
                        dateString = availableTime.startTime,
                        endTime = availableTime.startTime.formatTimePlusOneHour(),
                        dayMonth = availableTime.startTime.formatDayMonth()
                    )
                }
            )
        }
    // An empty slot list from the server yields an empty day list, which still counts as success.
    emit(AvatarResult(availableEventList))
}
