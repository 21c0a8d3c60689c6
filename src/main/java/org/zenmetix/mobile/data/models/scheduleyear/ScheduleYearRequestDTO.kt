/*
 * Wraps one email string, which Gson maps to the email JSON key.
 */
package org.zenmetix.mobile.data.models.scheduleyear

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ScheduleYearRequestDTO(
    @field:SerializedName("email")
    val email: String
)
