/*
 * Groups an exam entry's LearningProgressTermDTO terms with an is_stationary flag.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * terms is nullable, so callers must handle a missing list as well as an empty one.
 */
@Keep
data class LearningProgressExamTermDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("terms") val terms: List<LearningProgressTermDTO>?,
    @SerializedName("is_stationary") val isStationary: Boolean
)
