/*
 * Models one scheduled exam term as read from JSON, with its event type, organizer and room nested
 * as separate DTOs.
 */
package org.zenmetix.mobile.data.models.learningprogress

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningProgressTermDTO(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "start")
    val start: String,
    @SerializedName(value = "end")
    val end: String,
    @SerializedName(value = "event")
    val event: LearningProgressTermEventTypeDTO,
    @SerializedName(value = "organizer")
    val organizer: LearningProgressOrganizerDTO,
    @SerializedName(value = "examination_room")
    val examinationRoom: LearningProgressExaminationRoomDTO?,
    @SerializedName(value = "canceled")
    val isExamCanceled: Boolean,
)
