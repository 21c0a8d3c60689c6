package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * avatar is the only nullable field, so callers must handle its absence.
 */
@Keep
data class LearningProgressOrganizerDTO(
    @b_2("teacher_id")
    val teacherId: Int,
    @b_2("first_name")
    val firstName: String,
    @b_2("last_name")
    val lastName: String,
    @b_2("avatar")
    val avatar: String?,
)
