/*
 * Builds the Compose UI for one exam entry in a learning-progress list, with the layout picked
 * from the exam's outcome status. ExamSection reads exam.status and takes the first matching
 * branch. Most branches hand the shared header to ExamInformation, which shows the exam type,
 * teacher, date, grade and weight or a submitted mark, and a comment. Inside the enclosing Box,
 * some branches then add a top-right badge or chips over that header. Caller flags decide which
 * optional pieces appear: the late notice, the percent badge and the warning banners.
 * ExamSectionPrev renders the section with sample data for the IDE preview.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.grades.CanceledOutcome
import app.grades.ExamStatus2
import app.grades.FailedOutcome
import grades.GradedOutcome
import grades.result
import app.grades.NotRegisteredOutcome
import app.grades.PassedOutcome
import app.grades.RegisteredOutcome
import app.grades.UnclassifiedOutcome
import app.grades.UndefinedOutcome
import app.grades.UnknownOutcome
import app.grades.WaitingForEvaluationOutcome

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.MockSchoolSubjectKt.firstLesson
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.AbsentChips
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LateFromExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LearningProgressSubjectWarningBanner
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.PercentResultView
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.TextWithImage
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color25
import org.zenmetix.mobile.ui.theme.color30

/**
 * Draws one exam entry for the given status. isLate switches the not-registered and cancelled
 * texts to their "was_" form and is passed on to LateFromExam. hasWarning and showBanner hide the
 * late notice. isAbsent gates the percent badge for waiting, failed and passed exams. showResult,
 * showSecondBanner and isMarked each gate one warning banner. If no branch matches, the Box stays
 * empty.
 */
@Composable
fun ExamSection(
    exam: ExamStatus2, typeExam: String, isLate: Boolean,
    hasWarning: Boolean, showResult: Boolean = false, isAbsent: Boolean = true,
    showBanner: Boolean = false, showSecondBanner: Boolean = false,
    isMarked: Boolean = false
) {
    val status = exam.status
    // The Box lets the TopEnd-aligned Columns below sit over the full-width header, so badges and
    // chips land at its top-right corner.
    Box {
        // Branches are tried top to bottom, so any status that is a GradedOutcome takes that
        // branch before a later equality check is reached.
        when {
            // Not-registered and cancelled exams skip ExamInformation and show only the type title
            // plus one icon line; the two branches differ only in their strings.
            status == NotRegisteredOutcome -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = typeExam,
                        style = body1Style.copy(color = color21),
                        modifier = Modifier.padding(top = 16.dp),
                    )
                    TextWithImage(
                        R.drawable.ic_not_registered,
                        stringResource(if (isLate) R.string.was_exam_not_registered else R.string.is_exam_not_registered),
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
            status == CanceledOutcome -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = typeExam,
                        style = body1Style.copy(color = color21),
                        modifier = Modifier.padding(top = 16.dp),
                    )
                    TextWithImage(
                        R.drawable.ic_not_registered,
                        stringResource(if (isLate) R.string.was_exam_cancelled else R.string.is_exam_cancelled),
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
            status is GradedOutcome -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ExamInformation(exam, typeExam)

                    // The late notice appears only when the exam is late and neither hasWarning
                    // nor showBanner is set. Inside this block hasWarning is therefore always
                    // false when it reaches LateFromExam.
                    if (exam.lateFromExam && !hasWarning && !showBanner) {
                        LateFromExam(true, hasWarning, isLate)
                    }
                }

                // Comparing with false means only an explicit false shows the absence chips; a
                // true or null result adds nothing here.
                if (status.result == false) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                    ) {
                        AbsentChips()
                    }
                }
            }

            status == WaitingForEvaluationOutcome -> {
                // The header goes straight into the Box without a Column, so the badge below
                // overlaps its top-right corner.
                ExamInformation(exam, typeExam)
                if (isAbsent) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                    ) {
                        // A waiting exam has no score yet, so the badge shows "?" with a zero
                        // amount.
                        PercentResultView(color20, color16, "?", 0.0f)
                    }
                }
            }
            status == FailedOutcome -> {
                ExamInformation(exam, typeExam)
                if (isAbsent) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                    ) {
                        // The same percent value supplies both the label (via toString) and the
                        // float amount. Failed and passed badges differ only in their colour pair.
                        PercentResultView(
                            color15,
                            color14,
                            exam.percent.toString(),
                            exam.percent.toFloat()
                        )
                    }
                }
            }

            status == PassedOutcome -> {
                ExamInformation(exam, typeExam)
                if (isAbsent) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                    ) {
                        PercentResultView(
                            color30,
                            color25,
                            exam.percent.toString(),
                            exam.percent.toFloat()
                        )
                    }
                }
            }

            // A registered exam shows the header alone, with no badge and no banner, whatever
            // flags are passed.
            status == RegisteredOutcome -> {
                ExamInformation(exam, typeExam)
            }

            // For an unclassified exam the banner depends on showResult, but the absence chips at
            // top-right are drawn regardless of any flag.
            status == UnclassifiedOutcome -> {
                Column {
                    ExamInformation(exam, typeExam)
                    if (showResult)
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.undefined_subject,
                            messageRes = R.string.undefined_subject_description
                        )
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp)
                ) {
                    AbsentChips()
                }
            }

            // Undefined and unknown outcomes show the same under-watch banner but are gated by
            // different flags: showSecondBanner here and isMarked in the next branch.
            status == UndefinedOutcome -> {
                Column {
                    ExamInformation(exam, typeExam)
                    if (showSecondBanner)
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.under_watch, messageRes = R.string.under_watch_description
                        )
                }
            }
            status == UnknownOutcome -> {
                Column {
                    ExamInformation(exam, typeExam)
                    if (isMarked)
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.under_watch, messageRes = R.string.under_watch_description
                        )
                }
            }
        }
    }

}

@Composable
fun ExamInformation(exam: ExamStatus2, typeExam: String) {
    with(exam.information) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = typeExam,
                style = body1Style.copy(color = color21),
                modifier = Modifier.padding(top = 16.dp),
            )
            TextWithImage(
                R.drawable.ic_teacher,
                teacher,
                modifier = Modifier.padding(top = 8.dp),
            )
            TextWithImage(
                R.drawable.ic_calendar,
                date,
                modifier = Modifier.padding(top = 4.dp),
            )
            // When a submission exists, a single "submitted" line replaces the grade and weight
            // lines; otherwise both of those are shown. The teacher, date and comment lines appear
            // either way.
            if (hasSubmission) TextWithImage(
                R.drawable.ic_check,
                stringResource(R.string.exam_submitted),
                modifier = Modifier.padding(top = 4.dp),
            ) else {
                TextWithImage(
                    R.drawable.ic_home_grades,
                    grade,
                    modifier = Modifier.padding(top = 4.dp),
                )
                TextWithImage(
                    R.drawable.ic_percentage,
                    weight,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            TextWithImage(
                R.drawable.ic_comment,
                comment,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }

}

/**
 * Preview-only entry point; it is not used by the screens themselves.
 */
@Preview
@Composable
fun ExamSectionPrev() {
    // Which branch the preview shows depends on the status in firstLesson. showResult matters only
    // for an unclassified status, and isAbsent keeps its default of true, so percent badges are
    // drawn.
    ExamSection(
        firstLesson, "Egzamin ustny",
        isLate = false,
        hasWarning = false,
        showResult = true
    )
}
