/*
 * Renders one expandable card for a school subject in the learning-progress list. The header holds
 * optional semester chips, a remotely loaded circular icon, the subject name with its status
 * label, and a caret. The composable keeps no expansion state of its own: it reads
 * item.isExpanded, and the caller must flip it through onSubjectArrowClick and recompose with the
 * updated item. When the card is expanded, an inner padded column shows one section for each exam
 * present, then the outer column adds one status-specific panel chosen by a when over item.status.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import app.grades.AbsentFailedStatus
import app.grades.EmptyOutcome
import grades.ExamKind
import app.grades.FailedStatus
import app.grades.LateStatus
import app.grades.MissingExamPartsStatus
import app.grades.NotRegisteredStatus
import app.grades.PassedStatus
import app.grades.RegisteredStatus
import grades.SchoolSubject
import app.grades.UnclassifiedOutcome
import app.grades.UnclassifiedStatus
import app.grades.UndefinedStatus
import app.grades.UnknownOutcome
import app.grades.UnknownStatus
import app.grades.WaitingForResultStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.titleTextStyle
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.MockSchoolSubjectKt
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.AbsenceFromExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.FailedExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LateFromExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LearningProgressSubjectWarningBanner
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.PassedExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.SchoolSubjectChips
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.SignUpForExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.WaitingForResult
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressStudentClass
import org.zenmetix.mobile.ui.theme.caretColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.primaryTextColor

/**
 * isMediumSize is forwarded to many children under different parameter names (isAbsent,
 * waitForGrade, examPassed, absent, withNote). It also picks string variants and hides
 * SignUpForExam. The student class is read only in the FailedStatus branch.
 */
@Composable
fun SchoolSubjectItem(
    item: SchoolSubject,
    isMediumSize: Boolean,
    learningProgressStudentClassDomain: LearningProgressStudentClass?,
    onGradeDetailsButtonClick: (SchoolSubject) -> Unit,
    onSubjectArrowClick: (SchoolSubject) -> Unit,
    onFailLearnMoreClick: () -> Unit
) {
    // The safe calls give null when an exam is missing, so every outcome comparison below also
    // covers the no-exam case.
    val firstOutcome = item.firstExam?.outcome
    val secondOutcome = item.secondExam?.outcome
    val firstExam = item.firstExam
    val secondExam = item.secondExam
    // A null outcome never equals UnclassifiedOutcome, so this is true only when both exams exist
    // and both are unclassified. It hides results in both exam sections and gates the unclassified
    // banner further down.
    val isBothUnclassified = firstOutcome == UnclassifiedOutcome
            && secondOutcome == UnclassifiedOutcome
    val showFirstSemChip = item.showFirstChip
    val showSecondSemChip = item.showSecondChip
    val status = item.status
    val isExpanded = item.isExpanded

    // The rounded 16dp background belongs to this outer column. The status panels sit here,
    // outside the padded inner column, so each one sets its own horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RoundedCornerShape(
                    size = 16.dp
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {

            //Chips
            if (showFirstSemChip || showSecondSemChip) {
                // Horizontal scrolling lets the chips extend past the card width instead of being
                // squeezed.
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                ) {

                    if (showFirstSemChip) {
                        SchoolSubjectChips(stringResource(R.string.home_menu_learning_progress_sem_1))
                        // The 8dp gap is added together with the first chip, so the two chips are
                        // separated when both show.
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    if (showSecondSemChip) {
                        SchoolSubjectChips(stringResource(R.string.home_menu_learning_progress_sem_2))
                    }
                }
            }


            // Icon Exam Information And Arrow
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current
                // The icon URL serves as the request data and as both the memory and disk cache
                // key, with both caches enabled. Items sharing one URL therefore reuse the same
                // cached image.
                val model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(item.iconUrl)
                    .memoryCacheKey(item.iconUrl)
                    .diskCacheKey(item.iconUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build();

                // The image is cropped into a 40dp circle and has an empty content description.
                AsyncImage(
                    model = model,
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(16.dp))
                // Weight 1f gives the text column all remaining width, which keeps the caret
                // pinned to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = item.name,
                        style = titleTextStyle.copy(color = primaryTextColor)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Status may be null; the label then falls back to an empty string and the
                    // colour to primaryTextColor.
                    Text(
                        text = status?.label ?: "",
                        style = bodyTextStyle.copy(color = status?.color ?: primaryTextColor)
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))
                // The 24dp clickable box around a 10dp caret widens the tap target, and a click
                // hands the whole item to the caller.
                Column(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onSubjectArrowClick(item) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The caret points up while expanded and down while collapsed.
                    Image(
                        painter = painterResource(
                            if (isExpanded) R.drawable.ic_caret_up_v2 else R.drawable.ic_caret_down_v2
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(10.dp),
                        colorFilter = ColorFilter.tint(caretColor)
                    )
                }
            }

            // Panel Information For Semester
            if (isExpanded) {
                //Exam Section - FirstExam
                if (firstExam != null) {
                    // A divider is drawn above the first exam only when its outcome is not
                    // EmptyOutcome. A null exam skips the whole block.
                    if (firstOutcome != EmptyOutcome) {
                        LineSpaceSection(
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }

                    // isLate covers LateStatus and any AbsentFailedStatus. isMarked is true when
                    // the first outcome is UnknownOutcome and the second is anything else,
                    // including null. For example, a first exam with UnknownOutcome and no second
                    // exam gives isMarked true.
                    ExamSection(
                        exam = firstExam,
                        typeExam = stringResource(R.string.home_menu_learning_progress_first_exam),
                        isAbsent = isMediumSize,
                        isLate = status == LateStatus || status is AbsentFailedStatus,
                        showResult = !isBothUnclassified,
                        hasWarning = item.onlineType != null,
                        showSecondBanner = item.examKind == ExamKind.WRITTEN,
                        isMarked = firstOutcome == UnknownOutcome &&
                                secondOutcome != UnknownOutcome,
                    )
                }

                //Exam Section - SecondExam
                if (secondExam != null) {
                    // This follows the same divider rule as the first exam, applied to the second
                    // outcome.
                    if (secondOutcome != EmptyOutcome) {
                        LineSpaceSection(
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                    // Unlike the first section, hasWarning comes from examResult here.
                    // showSecondBanner and isMarked are left at ExamSection's defaults.
                    ExamSection(
                        exam = secondExam,
                        typeExam = stringResource(R.string.home_menu_learning_progress_second_exam),
                        isAbsent = isMediumSize,
                        isLate = status == LateStatus || status is AbsentFailedStatus,
                        showResult = !isBothUnclassified,
                        hasWarning = item.examResult != null
                    )
                }

                // The not-registered note needs both the second-semester chip and
                // NotRegisteredStatus. isMediumSize chooses which of the two texts appears.
                if (showSecondSemChip && status == NotRegisteredStatus) {
                    val textRes =
                        if (isMediumSize) R.string.home_menu_learning_progress_exam_not_registered_yet_medium
                        else R.string.home_menu_learning_progress_exam_not_registered_yet
                    Text(
                        text = stringResource(textRes),
                        modifier = Modifier.padding(top = 16.dp),
                        style = bodyTextStyle.copy(color = color34)
                    )
                }
            }
        }


        // Panel Information For Exam
        if (isExpanded) {

            // Object statuses are matched by equality and the class statuses by type checks. A
            // null status, or any status not listed, falls into the empty else branch, so nothing
            // is drawn.
            when (status) {

                NotRegisteredStatus -> {

                    // SignUpForExam is suppressed in medium size. MissingExamPartsStatus below
                    // uses the same rule.
                    if (!isMediumSize) {
                        SignUpForExam()
                    }
                }

                RegisteredStatus -> {
                    // no content
                }

                WaitingForResultStatus -> {
                    // The waiting, passed and failed panels are each preceded by a divider padded
                    // 16dp horizontally. The banner-style panels instead carry their own start,
                    // end and bottom padding.
                    LineSpaceSection(modifier = Modifier.padding(horizontal = 16.dp))
                    WaitingForResult(waitForGrade = isMediumSize)
                }

                is PassedStatus -> {
                    LineSpaceSection(modifier = Modifier.padding(horizontal = 16.dp))
                    // The score is passed as text along with a fixed false third argument. The
                    // details callback closes over this item.
                    PassedExam(
                        item.score.toString(),
                        isMediumSize,
                        false,
                        onGradeDetailsButtonClick = { onGradeDetailsButtonClick(item) }
                    )
                }

                is FailedStatus -> {
                    // Only the high school's 4th class is excluded from the outcome alert
                    val showOutcomeAlert = learningProgressStudentClassDomain?.let {
                        // This is null when no student class is known, and otherwise true when the
                        // second-semester chip shows and the class is not HIGH grade 4. Examples:
                        // HIGH grade 3 with the chip gives true, so the button is hidden; HIGH
                        // grade 4 gives false, so the button is shown; a null class also shows it.
                        showSecondSemChip && (it.classTypeName != "HIGH" || it.classGrade != 4)
                    }
                    LineSpaceSection(modifier = Modifier.padding(horizontal = 16.dp))
                    // The smart cast from the is check allows direct access to
                    // isProgramDifferences. The learn-more click goes to the caller without the
                    // item.
                    FailedExam(
                        showButton = showOutcomeAlert != true,
                        makeUpAllowed = status.isProgramDifferences,
                        studentClass = learningProgressStudentClassDomain,
                        examPassed = isMediumSize,
                        onButtonClick = onFailLearnMoreClick
                    )
                }

                is AbsentFailedStatus -> {
                    // No divider precedes this panel; padding is applied to the panel itself.
                    AbsenceFromExam(
                        absent = isMediumSize,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    )
                }

                LateStatus -> {
                    // isLate and excused are fixed to false, so only withNote changes with the
                    // size.
                    LateFromExam(
                        isLate = false,
                        withNote = isMediumSize,
                        excused = false,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    )
                }

                MissingExamPartsStatus -> {
                    if (!isMediumSize) {
                        SignUpForExam()
                    }
                }

                UnclassifiedStatus -> {
                    // UnclassifiedStatus draws a banner only when both exams exist and both are
                    // unclassified. With one exam missing, nothing is drawn.
                    if (isBothUnclassified) {
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.home_menu_learning_progress_unclassified_status_description_text_1,
                            messageRes = R.string.home_menu_learning_progress_situation_1,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        )
                    }
                }
                UndefinedStatus -> {
                    // UndefinedStatus draws its error banner only for VERBAL exams.
                    if (item.examKind == ExamKind.VERBAL) {
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.home_menu_learning_progress_error_subject_text_1,
                            messageRes = R.string.home_menu_learning_progress_error_subject_text_2,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        )
                    }
                }

                UnknownStatus -> {
                    // UnknownStatus reuses the same error texts, shown only when the second
                    // outcome is UnknownOutcome. A missing second exam yields null, so no banner
                    // appears.
                    if (secondOutcome == UnknownOutcome) {
                        LearningProgressSubjectWarningBanner(
                            titleRes = R.string.home_menu_learning_progress_error_subject_text_1,
                            messageRes = R.string.home_menu_learning_progress_error_subject_text_2,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

@Preview
@Composable
private fun SchoolSubjectItemPrev() {
    // The preview renders a mock subject with no student class and no-op callbacks, so the
    // FailedStatus button would always show here.
    SchoolSubjectItem(
        item = MockSchoolSubjectKt.englishSubject,
        isMediumSize = false,
        learningProgressStudentClassDomain = null,
        onGradeDetailsButtonClick = {},
        onSubjectArrowClick = {},
        onFailLearnMoreClick = {}
    )
}
