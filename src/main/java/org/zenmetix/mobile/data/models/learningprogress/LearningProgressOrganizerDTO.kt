/*
 * Describes an exam organizer by teacher id and names, read by Gson from snake_case JSON keys.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Avatar is nullable, so the JSON may omit it or send null.
 */
@Keep
data class LearningProgressOrganizerDTO(
    @SerializedName("teacher_id")
    val teacherId: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("avatar")
    val avatar: String?,
)
