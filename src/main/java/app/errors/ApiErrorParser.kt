package app.errors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.zenmetix.mobile.data.models.event.response.EventParticipationDateErrorResponseDTO
import org.zenmetix.mobile.data.models.event.response.PeriodicEventDateFieldErrorDTO
import participation.ParticipationResult

/**
 * Reads the error body of a join or quit request: a 400 that lists refused dates becomes
 * [ParticipationResult.Errors]; anything else stays a plain failure.
 */
class ApiErrorParser(private val gson: Gson) {

    fun mapError(code: Int?, message: String): ParticipationResult {
        if (code == 400) {
            // Gson leaves event_dates null when the body has none, so it is read as nullable.
            val dateErrors: List<PeriodicEventDateFieldErrorDTO>? = try {
                gson.fromJson(message, EventParticipationDateErrorResponseDTO::class.java)?.eventDates
            } catch (e: JsonParseException) {
                null
            }
            if (!dateErrors.isNullOrEmpty()) {
                return ParticipationResult.Errors(EventParticipationDateErrorResponseDTO(dateErrors).toDomain())
            }
        }
        return ParticipationResult.Failure(message, code)
    }
}
