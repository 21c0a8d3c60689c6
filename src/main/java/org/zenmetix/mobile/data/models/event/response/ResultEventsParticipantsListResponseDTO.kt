package org.zenmetix.mobile.data.models.event.response

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Holds one participant; the property is named dashboardUser despite its participant type.
 */
@Keep
data class ResultEventsParticipantsListResponseDTO(
    @b_2("user") val dashboardUser: ParticipantsUserResponseDTO
)
