package app.errors

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.zenmetix.mobile.data.models.event.response.EventParticipationDateErrorResponseDTO
import org.zenmetix.mobile.data.models.event.response.PeriodicEventDateFieldErrorDTO
import participation.ParticipationResult

/**
 * Reads the server's JSON error bodies: {"detail": "..."}, {"message": "..."} or
 * {"field": ["..."]}. Text that is not JSON is taken as the message itself.
 */
class ApiErrorParser(
    val gson: Gson
) {
    /** The first message found in [body], or [body] itself when it holds none. */
    fun parseMessage(body: String?): String? {
        if (body.isNullOrBlank()) return body
        val json = runCatching { gson.fromJson(body, JsonElement::class.java) }.getOrNull() ?: return body
        return firstMessage(json) ?: body
    }

    /**
     * The outcome of a failed join or quit request with HTTP [code] and error body [message]: a 400
     * that lists refused dates becomes [ParticipationResult.Errors]; anything else a failure with
     * the server's message.
     */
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
        return ParticipationResult.Failure(parseMessage(message), code)
    }

    private fun firstMessage(json: JsonElement): String? = when {
        json.isJsonPrimitive -> json.asString
        json.isJsonArray -> json.asJsonArray.firstNotNullOfOrNull { firstMessage(it) }
        json.isJsonObject -> objectMessage(json.asJsonObject)
        else -> null
    }

    private fun objectMessage(json: JsonObject): String? {
        for (key in listOf("detail", "message", "error", "non_field_errors")) {
            json.get(key)?.let { firstMessage(it) }?.let { return it }
        }
        return json.entrySet().firstNotNullOfOrNull { firstMessage(it.value) }
    }
}
