package grades

import app.grades.ExamStatus

/** One subject of the learning progress with its overall status and both exam parts. */
data class ExamSubject(
    val id: Int,
    val subject: String,
    val status: ExamStatus,
    val finalGrade: Int,
    val subjectIcon: String?,
    val curriculumDifference: Boolean,
    val extended: Boolean,
    val verbalStatus: ExamResult,
    val writtenStatus: ExamResult,
    val verbalPresent: Boolean?,
    val writtenPresent: Boolean?,
    val examPart: ExamPart?,
)
