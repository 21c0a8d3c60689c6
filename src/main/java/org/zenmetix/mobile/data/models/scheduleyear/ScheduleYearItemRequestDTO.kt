package org.zenmetix.mobile.data.models.scheduleyear

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * id, name and image are all non-null Strings; nothing here checks their format.
 */
@Keep
data class ScheduleYearItemRequestDTO(
    @field:b_2("id") val id: String,
    @field:b_2("name") val name: String,
    @field:b_2("image") val image: String
)
