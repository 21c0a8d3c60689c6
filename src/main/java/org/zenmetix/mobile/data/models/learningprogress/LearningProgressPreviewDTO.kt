/*
 * Gson maps a JSON object with "summary" and "grades" keys onto this immutable model, and @Keep
 * keeps it from being shrunk or renamed.
 */
package org.zenmetix.mobile.data.models.learningprogress

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningProgressPreviewDTO(
    @SerializedName(value = "summary")
    val summary: ExamProgressDTO,
    @SerializedName(value = "grades")
    val grades: List<LearningProgressGradeDTO>,
)
