package org.zenmetix.mobile.data.models.scheduleyear

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ScheduleYearRequestDTO(
    @field:b_2("email")
    val email: String
)
