/*
 * Describes an examination room with its capacity; Gson fills room from the JSON key name and
 * nests the facility address parsed from the object under examination_facility.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class LearningProgressExaminationRoomDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val room: String,
    @SerializedName("examination_facility")
    val details: LearningProgressExaminationAddressDTO,
    @SerializedName("capacity")
    val capacity: Int,
)
