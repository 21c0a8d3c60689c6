package grades

import app.grades.ExamStatus
import app.grades.ExamStatus2

/**
 * One subject row of the learning progress: the subject as the server sent it ([ExamSubject]) with
 * its two exam parts as [ExamStatus2] and whether the row is open. The rows read some fields under
 * other names; those are the properties after the constructor.
 */
data class SchoolSubject(
    val id: Long,
    val name: String,
    val status: ExamStatus?,
    val score: Int,
    val iconUrl: String?,
    val showFirstChip: Boolean,
    val showSecondChip: Boolean,
    val isExpanded: Boolean,
    val firstExam: ExamStatus2?,
    val secondExam: ExamStatus2?,
    val firstExamFlag: Boolean?,
    val secondExamFlag: Boolean?,
    val examPart: ExamPart? = null,
) {
    val subjectName: String get() = name
    val imageUrl: String? get() = iconUrl
    val image: String? get() = iconUrl
    val examStatus: ExamStatus? get() = status
    val subjectClass: Int get() = score
    val compactArrow: Boolean get() = isExpanded
    val needExam: Boolean get() = showFirstChip
    val hasGrades: Boolean get() = showSecondChip
    val onTermFirst: ExamStatus2? get() = firstExam
    val onTermSecond: ExamStatus2? get() = secondExam

    /** The exam part still undefined, for the rows that ask which kind it is. */
    val examKind: ExamKind? get() = examPart

    /** Set when the first exam part takes place remotely. */
    val onlineType: ExamStatus2? get() = firstExam?.takeIf { it.term.isRemote }

    /** Set when the second exam part takes place remotely. */
    val examResult: ExamStatus2? get() = secondExam?.takeIf { it.term.isRemote }
}

/** The row of this subject: the verbal part first, the written part second; closed at first. */
fun ExamSubject.toSchoolSubject(isExpanded: Boolean = false): SchoolSubject = SchoolSubject(
    id = id.toLong(),
    name = subject,
    status = status,
    score = finalGrade,
    iconUrl = subjectIcon,
    showFirstChip = curriculumDifference,
    showSecondChip = extended,
    isExpanded = isExpanded,
    firstExam = ExamStatus2.from(verbalStatus),
    secondExam = ExamStatus2.from(writtenStatus),
    firstExamFlag = verbalPresent,
    secondExamFlag = writtenPresent,
    examPart = examPart,
)
