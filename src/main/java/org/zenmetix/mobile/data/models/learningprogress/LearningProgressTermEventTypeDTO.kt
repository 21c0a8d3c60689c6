/*
 * Wraps a term's single "event_type" string in its own nested object.
 */
package org.zenmetix.mobile.data.models.learningprogress

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningProgressTermEventTypeDTO(
    @SerializedName(value = "event_type")
    val eventType: String,
)
