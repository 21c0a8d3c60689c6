/*
 * Describes one course in learning progress, with a nested SchoolClassDTO parsed from the
 * school_class object.
 */
package org.zenmetix.mobile.data.models.learningprogress

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import org.zenmetix.mobile.data.models.classes.SchoolClassDTO

/**
 * subjectIcon is the only nullable field, so a missing subject_icon key becomes null, while the
 * two Boolean keys carry server-sent flags.
 */
@Keep
data class LearningProgressCourseDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("school_class") val schoolClass: SchoolClassDTO,
    @SerializedName("subject") val subject: String,
    @SerializedName("is_curriculum_difference") val isCurriculumDifference: Boolean,
    @SerializedName("can_be_extended") val canBeExtended: Boolean,
    @SerializedName("subject_icon") val subjectIcon: String?,
)
