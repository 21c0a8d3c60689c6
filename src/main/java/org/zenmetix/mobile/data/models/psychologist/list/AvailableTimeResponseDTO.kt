package org.zenmetix.mobile.data.models.psychologist.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A free consultation slot. startTime is an ISO-8601 date-time with an offset; the slot lasts one
 * hour.
 */
@Keep
data class AvailableTimeResponseDTO(
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("scheduling_url")
    val schedulingUrl: String
)
