/*
 * Holds id, name and image strings, each mapped by Gson to a JSON key of the same name.
 */
package org.zenmetix.mobile.data.models.scheduleyear

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ScheduleYearItemRequestDTO(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("image") val image: String
)
