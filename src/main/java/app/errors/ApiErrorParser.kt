package app.errors

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import resource.ErrorResource
import resource.ResultFactory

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

    /** The error result for a failed call with HTTP [code] and error body [message]. */
    fun mapError(code: Int?, message: String): ErrorResource = ResultFactory.error(parseMessage(message), code)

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
