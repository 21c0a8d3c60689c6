/*
 * Reads per-date errors from the event_dates JSON key and turns them into domain
 * PeriodicEventDateFieldError values.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.event.model.PeriodicEventDateFieldError

@Keep
data class EventParticipationDateErrorResponseDTO(
    @SerializedName("event_dates")
    val eventDates: List<PeriodicEventDateFieldErrorDTO>
) {
    /**
     * Maps each entry in order, passing id, error and code by position; an empty list gives an
     * empty list.
     */
    fun toDomain(): List<PeriodicEventDateFieldError> =
        eventDates.map { dto ->
            PeriodicEventDateFieldError(
                dto.id,
                dto.error,
                dto.code
            )
        }
}
