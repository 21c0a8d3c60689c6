package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Here room holds the room's name, and details holds the facility and its address.
 */
@Keep
data class LearningProgressExaminationRoomDTO(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val room: String,
    @b_2("examination_facility")
    val details: LearningProgressExaminationAddressDTO,
    @b_2("capacity")
    val capacity: Int,
)
