/*
 * Wraps one event participant; the JSON key user is read into the dashboardUser property.
 */
package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultEventsParticipantsListResponseDTO(
    @SerializedName("user") val dashboardUser: ParticipantsUserResponseDTO
)
