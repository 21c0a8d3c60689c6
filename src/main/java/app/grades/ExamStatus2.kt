package app.grades

import app.outcome.ExamOutcome
import grades.ExamResult

/**
 * One exam part as the subject rows show it: its [outcome], the score in percent, the term and
 * whether only the form counts, with the examiner's feedback and whether the student was present.
 * The rows read some fields under other names; those are the properties after the constructor.
 */
data class ExamStatus2(
    val outcome: ExamOutcome,
    val percent: Int,
    val term: ExamTermDetails,
    val justForm: Boolean = false,
    val feedback: String? = null,
    val isPresent: Boolean? = null,
) {
    /** The outcome, under the exam section's name. */
    val status: ExamOutcome get() = outcome

    /** The student missed the exam part (present explicitly false). */
    val lateFromExam: Boolean get() = isPresent == false

    /** The lines of the exam's information block. */
    val information: ExamInformationLines
        get() = ExamInformationLines(
            teacher = term.headmasterName,
            date = listOf(term.date, term.time).filter { it.isNotEmpty() }.joinToString(", "),
            hasSubmission = term.isRemote,
            grade = term.location,
            weight = term.salaNumber,
            comment = feedback.orEmpty(),
        )

    companion object {
        /** The subject rows' form of one exam part of the server's data. */
        fun from(result: ExamResult): ExamStatus2 =
            ExamStatus2(result.outcome, result.text, result.term, result.justForm, result.feedback, result.isPresent)
    }
}

/**
 * The text lines of an exam's information block: examiner, date and time, place and room (or,
 * for a remote exam, [hasSubmission]), and the examiner's comment.
 */
data class ExamInformationLines(
    val teacher: String,
    val date: String,
    val hasSubmission: Boolean,
    val grade: String,
    val weight: String,
    val comment: String,
)
