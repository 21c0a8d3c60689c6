/*
 * Turns a grade record, its optional result and several flags into an ExamResult with an outcome,
 * score, formatted term details, feedback and a failure flag. resolveStatus first picks the
 * matching exam term, then chooses the outcome from an ordered when where the first matching
 * branch wins, so the flag checks override the ExamStatus checks below them. Term times come from
 * the result when present, else from the term.
 */
package app.grades.exam

import app.grades.AbsentFailedStatus
import app.grades.CanceledOutcome
import grades.ExamResult
import app.grades.ExamStatus
import app.grades.ExamTermDetails
import app.grades.FailedOutcome
import app.grades.LateStatus
import app.grades.MissingExamPartsStatus
import app.grades.NotRegisteredOutcome
import app.grades.NotRegisteredStatus
import app.grades.PassedOutcome
import app.grades.RegisteredOutcome
import app.grades.RegisteredStatus
import grades.TextOutcome
import app.grades.UndefinedOutcome
import app.grades.UndefinedStatus
import app.grades.UnclassifiedOutcome
import app.grades.UnknownOutcome
import app.grades.WaitingForEvaluationOutcome
import grades.WaitingForResultOutcome
import app.grades.WaitingForResultStatus
import java.time.ZonedDateTime
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressExamTypeDTO
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressGradeDTO
import org.zenmetix.mobile.ui.utils.formatZonedDateWithPattern
import extensions.orFalse

object ExamStatusResolver {

    val examEventTypes =
        setOf("EXAM_TERM", "VERBAL_BOARD_EXAM", "ABSENCE")

    val writtenExamEventTypes =
        setOf("WRITTEN_EXAM", "WRITTEN_BOARD_EXAM", "ABSENCE")

    fun resolveStatus(
        examDto: LearningProgressGradeDTO,
        examType: ExamStatus,
        resultDTO: LearningProgressExamTypeDTO?,
        eventTypes: Set<String>,
        isGradeFinal: Boolean,
        justForm: Boolean,
        isManual: Boolean,
        isFailed: Boolean?,
        isUnclassified: Boolean
    ): ExamResult {
        // First term in list order whose event type is in eventTypes; null when none matches,
        // which leaves the term as ExamTermDetails.EMPTY.
        val termDTO = examDto.examTerm?.terms?.find { eventTypes.contains(it.event.eventType) }
        val resultIsNull = resultDTO == null
        val score = resultDTO?.percentageScore
        val isManuallyEvaluated = examDto.manual

        val isTerminalCanceled = termDTO?.isExamCanceled

        val occurredAt = termDTO?.start
        // No term, or no canceled flag, counts as not canceled.
        val isExamCanceled = isTerminalCanceled.orFalse()

        val isUndefined = examType == UndefinedStatus

        val status = when {
            isUndefined -> UndefinedOutcome
            // An absence term with no result gives an unknown outcome before any flag is checked.
            termDTO?.event?.eventType == "ABSENCE" && resultIsNull -> UnknownOutcome
            isUnclassified && isFailed == false -> UnclassifiedOutcome
            isManual && isFailed == false -> WaitingForResultOutcome(isFailed)
            // A manual grade with isFailed true passes here, ahead of the score branches below.
            isManual && isFailed == true -> PassedOutcome
            isManuallyEvaluated || isGradeFinal -> TextOutcome
            // Results of 30 percent or more count as passed
            isFailed == true && !resultIsNull && score != null && score >= 30 -> PassedOutcome
            // With isFailed true and a result present, a score of 45 passes above, 12 fails here,
            // and a missing score waits for evaluation.
            isFailed == true && !resultIsNull && score != null && score < 30 -> FailedOutcome
            isFailed == true && !resultIsNull && score == null -> WaitingForEvaluationOutcome
            // Below here isFailed is null, or true with no result, so the ExamStatus value
            // decides.
            isFailed == false -> WaitingForResultOutcome(isFailed)
            examType == RegisteredStatus -> RegisteredOutcome
            examType == WaitingForResultStatus && resultIsNull -> WaitingForEvaluationOutcome
            examType == NotRegisteredStatus && resultIsNull -> NotRegisteredOutcome
            examType is AbsentFailedStatus && resultIsNull -> WaitingForResultOutcome(isFailed)
            examType == LateStatus && resultIsNull -> WaitingForResultOutcome(isFailed)
            examType == MissingExamPartsStatus -> {
                when {
                    isExamCanceled -> CanceledOutcome
                    // Canceled wins; otherwise a term start already in the past means waiting for
                    // evaluation, and ZonedDateTime.parse throws if the start is not an ISO zoned
                    // date-time.
                    !isExamCanceled && !occurredAt.isNullOrBlank() && ZonedDateTime.now()
                        .isAfter(ZonedDateTime.parse(occurredAt)) -> WaitingForEvaluationOutcome
                    isExamCanceled || !resultIsNull -> WaitingForEvaluationOutcome
                    else -> RegisteredOutcome
                }
            }

            // isFailed null with a result fails, and isFailed true without a result gives
            // TextOutcome.
            isFailed == null && !resultIsNull -> FailedOutcome
            isFailed != null -> TextOutcome
            else -> RegisteredOutcome
        }

        // The score defaults to 0 when there is no result or no score.
        val text = resultDTO?.percentageScore ?: 0
        val term: ExamTermDetails =
            termDTO?.let { unwrappedTermDTO ->
                val termStartDateTime = resultDTO?.start ?: unwrappedTermDTO.start
                val termEndDateTime = resultDTO?.end ?: unwrappedTermDTO.end
                ExamTermDetails(
                    date = termStartDateTime.formatZonedDateWithPattern("dd MMMM yyyy").orEmpty(),
                    time = "${termStartDateTime.formatZonedDateWithPattern("HH:mm")} - ${
                        termEndDateTime.formatZonedDateWithPattern("HH:mm")
                    }",
                    isRemote = examDto.examTerm?.isStationary == false,
                    location = unwrappedTermDTO.examinationRoom?.details
                        ?.let { "${it.city}, ${it.address}" }.orEmpty(),
                    salaNumber = unwrappedTermDTO.examinationRoom?.details
                        ?.let { details -> "Sala ${unwrappedTermDTO.examinationRoom.room}, ${details.name}" }.orEmpty(),
                    headmasterName = "${unwrappedTermDTO.organizer.firstName} ${unwrappedTermDTO.organizer.lastName}"
                )
            } ?: ExamTermDetails.EMPTY

        val feedback = resultDTO?.feedback
        // A null isFailed is stored as false.
        return ExamResult(status, text, term, justForm, feedback, isFailed.orFalse())
    }
}
