/*
 * Holds one course grade record as Gson parses it from JSON, nesting the course, the exam term and
 * the verbal and written exam parts as their own DTOs. Nullable types mark the fields the JSON may
 * omit or send as null: examTerm, verbal, written, the feedback flag and both presence flags.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson builds this class without calling its Kotlin constructor, so a key missing for a non-null
 * field such as status or undefinedExamParts still leaves null there at runtime.
 */
@Keep
data class LearningProgressGradeDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("course")
    val course: LearningProgressCourseDTO,
    @SerializedName("exam_term")
    val examTerm: LearningProgressExamTermDTO?,
    @SerializedName("manual")
    val manual: Boolean,
    @SerializedName("final_grade")
    val finalGrade: Int,
    @SerializedName("extended")
    val extended: Boolean,
    @SerializedName("exempt")
    val exempt: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("is_retake_session")
    val isRetakeSession: Boolean,
    @SerializedName("excused_exam_absences")
    val excusedExamAbsences: Int,
    @SerializedName("earlier_core_curriculum_pass")
    val earlierCoreCurriculumPass: Boolean,
    @SerializedName("verbal")
    val verbal: LearningProgressExamTypeDTO?,
    @SerializedName("written")
    val written: LearningProgressExamTypeDTO?,
    @SerializedName("is_grade_based_on_feedback")
    val isGradeBasedOnFeedback: Boolean?,
    @SerializedName("verbal_present")
    val verbalPresent: Boolean?,
    @SerializedName("written_present")
    val writtenPresent: Boolean?,
    @SerializedName("is_unclassified")
    val isUnclassified: Boolean,
    @SerializedName("undefined_exam_parts")
    val undefinedExamParts: List<String>
)
