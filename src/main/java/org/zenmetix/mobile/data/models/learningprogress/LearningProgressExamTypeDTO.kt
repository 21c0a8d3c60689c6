/*
 * Holds one exam's score, attendance, time window and feedback as parsed from JSON.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * percentageScore, present and feedback are nullable, and start and end stay raw strings that are
 * not parsed into dates here.
 */
@Keep
data class LearningProgressExamTypeDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("percentage_score") val percentageScore: Int?,
    @SerializedName("present") val present: Boolean?,
    @SerializedName("end") val end: String,
    @SerializedName("start") val start: String,
    @SerializedName("can_be_excused") val canBeExcused: Boolean,
    @SerializedName("feedback") val feedback: String?,
)
