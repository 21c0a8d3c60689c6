/*
 * Loads an education record, either the signed-in student's own or, for any other role, one
 * fetched through the parent API, and turns it into one LearningProgressPreview emitted to the
 * given collector. collect picks the endpoint by session role. On an unsuccessful or empty
 * response it emits an error Resource and stops. Otherwise it maps the summary into exam progress
 * percentages and each grade DTO into an ExamSubject. Each ExamSubject's status is chosen first
 * and then passed to ExamStatusResolver for both the verbal and the written part, so the order of
 * the status checks affects both.
 */
package learningprogress

import resource.Resource
import app.grades.exam.ExamStatusResolver
import extensions.isTrue
import extensions.orFalse
import app.grades.AbsentFailedStatus
import grades.ExamPart
import app.grades.ExamProgressModel
import grades.ExamSubject
import app.grades.FailedStatus
import app.grades.LateStatus
import app.grades.LearningProgressPreview
import app.grades.MissingExamPartsStatus
import app.grades.NotRegisteredStatus
import app.grades.PassedStatus
import app.grades.RegisteredStatus
import app.grades.UnclassifiedStatus
import app.grades.UndefinedStatus
import app.grades.UnknownStatus
import app.grades.WaitingForResultStatus
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.login.UserRoleDTO
import resource.ResultFactory
import resource.AvatarResult as Success

/**
 * login is the id sent to either endpoint, and password is sent only to the parent endpoint.
 * withCurriculum is copied unchanged into ExamProgressModel, and ApiServices.observeStudent passes
 * true for every role except student.
 */
public class LearningProgressFetcher(
    private val services: ApiServices,
    private val login: String,
    private val password: String,
    private val withCurriculum: Boolean,
) {
    public suspend fun collect(collector: FlowCollector<Resource<LearningProgressPreview>>) {
        // Every role value other than student goes to the parent endpoint.
        val response = when (services.sessionRepository.userRole()) {
            UserRoleDTO.student -> services.studentsApiService.getEducation(login)
            else -> services.parentsApiService.getChildEducation(
                login,
                password,
            )
        }

        // Error text prefers a non-empty error body and falls back to the HTTP status message; the
        // return keeps the collector to a single emission.
        if (!response.isSuccessful) {
            collector.emit(
                value = ResultFactory.error(
                    message = response.errorBody()?.string()
                        .takeUnless { it.isNullOrEmpty() }
                        ?: response.message(),
                    errorCode = response.code(),
                ),
            )
            return
        }

        val body = response.body() ?: run {
            collector.emit(
                value = ResultFactory.error(
                    message = "Empty response body",
                    errorCode = response.code(),
                ),
            )
            return
        }

        collector.emit(
            value = Success(
                data = LearningProgressPreview(
                    examProgress = body.summary.run {
                        // The passed share is rounded to a whole percent: 3 of 4 passed gives 75,
                        // and 2 of 3 gives 66.67, rounded to 67. With zero exams it is 0, because
                        // 0/0 as a Double is NaN and roundToInt throws on NaN. daysLeftPercentage
                        // is taken as a fraction, so 0.456 becomes 46.
                        ExamProgressModel(
                            passedExams,
                            allExams,
                            if (allExams == 0) 0 else ((passedExams.toDouble() / allExams) * 100.0).roundToInt(),
                            daysLeft,
                            (daysLeftPercentage * 100.0).roundToInt(),
                            withCurriculum,
                        )
                    },
                    examSubjects = body.grades
                        .map { dto ->
                            val isUnclassified = dto.isUnclassified
                            // True only for class type PRIMARY with grade 1, 2 or 3; a PRIMARY
                            // grade 4 gives false. Only PassedStatus receives this value.
                            val isWithinFirstThreeGradesOfPrimarySchool =
                                with(dto.course.schoolClass) {
                                    schoolClassType == "PRIMARY" && (grade in 1..3)
                                }
                            // A term with an absence event overrides the reported status
                            val hasAbsence = dto.examTerm?.terms?.any { it.event.eventType == "ABSENCE" }.orFalse()
                            // An unrecognised status string yields null here, and requireNotNull
                            // then throws IllegalArgumentException, so the flow fails instead of
                            // emitting a preview.
                            val status = requireNotNull(
                                when {
                                    // Unclassified takes precedence over everything, so an
                                    // unclassified grade with an absence term is still
                                    // UnclassifiedStatus.
                                    isUnclassified -> UnclassifiedStatus
                                    // Absence is checked before the reported status, so a PASSED
                                    // grade with an ABSENCE term becomes UnknownStatus.
                                    hasAbsence -> UnknownStatus
                                    else -> when (dto.status) {
                                        "WAITING_FOR_RESULT" -> WaitingForResultStatus
                                        "PASSED" -> PassedStatus(isWithinFirstThreeGradesOfPrimarySchool)
                                        "FAILED" -> FailedStatus(dto.course.isCurriculumDifference)
                                        "ABSENT" -> AbsentFailedStatus(dto.course.isCurriculumDifference)
                                        "PLANNED" -> RegisteredStatus
                                        "LATE" -> LateStatus
                                        "TO_BE_PLANNED" -> NotRegisteredStatus
                                        "UNDEFINED" -> UndefinedStatus
                                        "MISSING_EXAM_PARTS" -> MissingExamPartsStatus
                                        else -> null
                                    }
                                },
                            )

                            // Verbal and written statuses are resolved separately, each with its
                            // own event type set; the verbal call always passes false where the
                            // written call passes the curriculum-difference flag.
                            ExamSubject(
                                id = dto.id,
                                subject = dto.course.subject,
                                status = status,
                                finalGrade = dto.finalGrade,
                                subjectIcon = dto.course.subjectIcon,
                                curriculumDifference = dto.course.isCurriculumDifference,
                                extended = dto.extended,
                                verbalStatus = ExamStatusResolver.resolveStatus(
                                    dto,
                                    status,
                                    dto.verbal,
                                    ExamStatusResolver.examEventTypes,
                                    false,
                                    dto.verbal?.canBeExcused.orFalse(),
                                    dto.isGradeBasedOnFeedback.orFalse(),
                                    dto.verbalPresent,
                                    dto.isUnclassified,
                                ),
                                writtenStatus = ExamStatusResolver.resolveStatus(
                                    dto,
                                    status,
                                    dto.written,
                                    ExamStatusResolver.writtenExamEventTypes,
                                    dto.course.isCurriculumDifference,
                                    // A missed excusable verbal part keeps the written part from being excused
                                    if (dto.verbal != null && dto.verbal.canBeExcused && !dto.verbal.present.isTrue()) {
                                        false
                                    } else {
                                        // Otherwise the written part's own excusable flag decides.
                                        dto.written?.canBeExcused.orFalse()
                                    },
                                    dto.isGradeBasedOnFeedback.orFalse(),
                                    dto.writtenPresent,
                                    dto.isUnclassified,
                                ),
                                verbalPresent = dto.verbalPresent,
                                writtenPresent = dto.writtenPresent,
                                examPart = if (status == UndefinedStatus) {
                                    val parts = dto.undefinedExamParts
                                    when {
                                        // When both written and verbal are undefined, VERBAL is
                                        // reported: parts written and verbal give VERBAL, written
                                        // alone gives WRITTEN, and an empty list gives null.
                                        parts.containsAll(listOf("written", "verbal")) -> ExamPart.VERBAL
                                        "written" in parts -> ExamPart.WRITTEN
                                        "verbal" in parts -> ExamPart.VERBAL
                                        else -> null
                                    }
                                } else {
                                    // Every status other than UndefinedStatus leaves examPart
                                    // null.
                                    null
                                },
                            )
                        },
                ),
            ),
        )
    }
}
