package app.validation

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Turns a server error text into the message a screen shows: from a JSON error body
 * ({"field": ["..."]}, {"detail": "..."}) the first message it holds, otherwise the text itself,
 * trimmed.
 */
class Validator {
    fun sanitize(message: String): String {
        val json = runCatching { JsonParser.parseString(message) }.getOrNull()
        return json?.let { firstMessage(it) }?.trim() ?: message.trim()
    }

    private fun firstMessage(json: JsonElement): String? = when {
        json.isJsonPrimitive -> json.asString
        json.isJsonArray -> json.asJsonArray.firstNotNullOfOrNull { firstMessage(it) }
        json.isJsonObject -> json.asJsonObject.entrySet().firstNotNullOfOrNull { firstMessage(it.value) }
        else -> null
    }
}
