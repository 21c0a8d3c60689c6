/*
 * Holds one user's exam counts and remaining days, as read from JSON by Gson.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * allExams and passedExams come from the n_all_exams and n_passed_exams keys, and
 * daysLeftPercentage is a Double, unlike daysLeft.
 */
@Keep
data class ExamProgressDTO(
    @SerializedName("days_left") val daysLeft: Int,
    @SerializedName("days_left_percentage") val daysLeftPercentage: Double,
    @SerializedName("n_all_exams") val allExams: Int,
    @SerializedName("n_passed_exams") val passedExams: Int,
    @SerializedName("user_id") val userId: Int
)
