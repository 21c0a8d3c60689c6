package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * examTerm, verbal, written and the three Boolean? flags are nullable, so callers must handle null
 * for each. undefinedExamParts is a non-null list, and status is kept as a raw String, not an
 * enum.
 */
@Keep
data class LearningProgressGradeDTO(
    @b_2("id")
    val id: Int,
    @b_2("course")
    val course: LearningProgressCourseDTO,
    @b_2("exam_term")
    val examTerm: LearningProgressExamTermDTO?,
    @b_2("manual")
    val manual: Boolean,
    @b_2("final_grade")
    val finalGrade: Int,
    @b_2("extended")
    val extended: Boolean,
    @b_2("exempt")
    val exempt: Boolean,
    @b_2("status")
    val status: String,
    @b_2("is_retake_session")
    val isRetakeSession: Boolean,
    @b_2("excused_exam_absences")
    val excusedExamAbsences: Int,
    @b_2("earlier_core_curriculum_pass")
    val earlierCoreCurriculumPass: Boolean,
    @b_2("verbal")
    val verbal: LearningProgressExamTypeDTO?,
    @b_2("written")
    val written: LearningProgressExamTypeDTO?,
    @b_2("is_grade_based_on_feedback")
    val isGradeBasedOnFeedback: Boolean?,
    @b_2("verbal_present")
    val verbalPresent: Boolean?,
    @b_2("written_present")
    val writtenPresent: Boolean?,
    @b_2("is_unclassified")
    val isUnclassified: Boolean,
    @b_2("undefined_exam_parts")
    val undefinedExamParts: List<String>
)
