package grades

import app.grades.ExamTermDetails
import app.outcome.ExamOutcome

/**
 * One exam part of a subject: its [outcome], the score in percent ([text]), the term, whether
 * only the form counts ([justForm]), the examiner's feedback and whether the student was present.
 */
data class ExamResult(
    val outcome: ExamOutcome,
    val text: Int,
    val term: ExamTermDetails,
    val justForm: Boolean,
    val feedback: String?,
    val isPresent: Boolean,
)
