/*
 * Draws the learning-progress screen from a LearningProgressUiState collected from a Hilt view
 * model. LearningProgressView connects the view-model calls and navigation to the stateless
 * LearningProgressViewContent. The content shows either the holiday block or a lazy list: the
 * student preview, the exam progress card, then one row per subject. Alongside these it may show
 * the make-up session sheet and the error view, with a header image and the loading overlay drawn
 * on top. Navigation to grade details is driven by a one-shot flag that the screen clears right
 * after navigating. ExamProgressBar turns exam counts and day values into a bar position, a color
 * band, a time-left message and an icon.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.material3.HorizontalDivider
import analytics.Analytics.logEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import app.grades.ExamProgressModel
import grades.SchoolSubject as SchoolSubjectModel
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.loading.LoadingViewFullScreen
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.ClassicSlider
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.MakeUpSessionBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.StudentPreview
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.item.SchoolSubjectItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.item.SchoolSubjectLowerPrimaryStudentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressStudentClass
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import model.ChildItem

/**
 * A full-width divider 8 dp tall, kept as a value so it can be passed wherever LazyItemScope
 * content is expected.
 */
val learningProgressLambda: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
    )
}

@Composable
fun BlockHolidayView(isHoliday: Boolean) {
    // When isHoliday is true, the second description is chosen. LearningProgressViewContent passes
    // isStudent here, so students see the second text and parents see the first.
    val text = if (isHoliday) {
        stringResource(R.string.app_learning_progress_holiday_second_description)
    } else {
        stringResource(R.string.app_learning_progress_holiday_first_description)
    }
    // The two paddings add up to 32 dp at the top and 16 dp on the other sides. Both are applied
    // before the background, so they sit outside the white rounded card.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(16.dp)
            .background(color01, RoundedCornerShape(16.dp))
    ) {
        Text(
            text = stringResource(id = R.string.app_learning_progress_holiday_title),
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = heading2Style
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            lineHeight = 24.sp,
            style = caption1Style.copy(color = color16)
        )
        Text(
            text = stringResource(id = R.string.app_learning_progress_holiday_thank_you),
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color16)
        )
        // Crop fills the full width. Clipping only the bottom corners makes the image end flush
        // with the card's rounded bottom edge.
        Image(
            painter = painterResource(R.drawable.giffy_03),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * studentName is used only in the parent text for the one-day case; no other text uses it.
 */
@Composable
fun ExamProgressBar(examProgressModel: ExamProgressModel, studentName: String?) {
    val passedExam = examProgressModel.passedExams
    val passedTitle = if (examProgressModel.isParent) {
        stringResource(R.string.app_onboarding_bonus_card_title_parent_description)
    } else {
        stringResource(R.string.app_onboarding_bonus_card_title_student_description)
    }

    // Only the resource id is chosen here. It is filled in below with the passed count and the
    // total count.
    val secondaryTitle = if (examProgressModel.isParent) {
        R.string.app_learning_progress_exam_progress_passed_exam_count_parent_description
    } else {
        R.string.app_learning_progress_exam_progress_passed_exam_count_student_description
    }
    // With nothing passed yet, a small part of the bar is still shown
    var progress = passedExam.toFloat()
    // Example: with 0 of 50 exams passed, progress becomes 50 × 0.02 = 1.0, which is 2% of the
    // 0..50 range. If allExam is also 0, progress stays 0.
    if (progress == 0.0f) {
        progress = ((examProgressModel.allExam * 0.02)).toFloat()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = passedTitle,
            style = body1Style.copy(color = color21)
        )
        Spacer(Modifier.height(16.dp))
        Row {
            Text(
                text = stringResource(secondaryTitle, passedExam, examProgressModel.allExam),
                style = label1Style.copy(color = color16)
            )
            Spacer(modifier = Modifier.weight(1f))
            // The percentage comes from percentExam as given; it is not worked out from the counts
            // shown beside it.
            Text(
                text = "${examProgressModel.percentExam}%",
                style = label1Style.copy(color = color16)
            )
        }
        // Color bands come from percentExam. Exactly 100 gives color28 and below 60 gives color10;
        // everything else gives color34. For example, 59 gives color10, 60 gives color34, and 99
        // still gives color34.
        val mainColor = when {
            examProgressModel.percentExam == 100 -> color28
            examProgressModel.percentExam < 60 -> color10
            else -> color34
        }
        // The range is the exam count, not 0..100, so the value is a count. For example, 12 passed
        // out of 40 fills 30% of the bar. The thumb and the unfilled track share color05.
        ClassicSlider(
            value = progress,
            valueRange = 0f..examProgressModel.allExam.toFloat(),
            thumbColor = color05,
            activeColor = mainColor,
            inactiveColor = color05,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Branches are checked in order, so having passed every exam wins over any day value.
            // dayPercentToEndExam decides the 0 and 1 cases. dayToEndExam decides the later bands,
            // which still print dayPercentToEndExam. For example, a dayToEndExam of 30 takes the
            // month text, 59 takes the two-month text, and 60 takes the three-month text.
            val timeToDescription = when {
                passedExam == examProgressModel.allExam -> {
                    stringResource(R.string.app_onboarding_bonus_card_end_exams_date)
                }

                examProgressModel.dayPercentToEndExam == 0 -> {
                    stringResource(R.string.app_onboarding_bonus_card_end_exams_week)
                }

                examProgressModel.dayPercentToEndExam == 1 -> {
                    // The text with the name is used only for a parent whose student name is
                    // known. A parent without a name gets the student wording.
                    if (examProgressModel.isParent && studentName != null) {
                        stringResource(R.string.app_onboarding_bonus_card_end_exams_day, studentName)
                    } else {
                        stringResource(R.string.app_onboarding_bonus_card_end_exams_day_student)
                    }
                }

                examProgressModel.dayToEndExam <= 30 -> {
                    if (examProgressModel.isParent) {
                        stringResource(R.string.app_onboarding_bonus_card_to_month_end_parent, examProgressModel.dayPercentToEndExam)
                    } else {
                        stringResource(R.string.app_onboarding_bonus_card_to_month_end_student, examProgressModel.dayPercentToEndExam)
                    }
                }

                examProgressModel.dayToEndExam < 60 -> {
                    if (examProgressModel.isParent) {
                        stringResource(R.string.app_onboarding_bonus_card_to_two_month_end_parent, examProgressModel.dayPercentToEndExam)
                    } else {
                        stringResource(R.string.app_onboarding_bonus_card_to_two_month_end_student, examProgressModel.dayPercentToEndExam)
                    }
                }

                else -> {
                    if (examProgressModel.isParent) {
                        stringResource(R.string.app_onboarding_bonus_card_to_three_month_end_parent, examProgressModel.dayPercentToEndExam)
                    } else {
                        stringResource(R.string.app_onboarding_bonus_card_to_three_month_end_student, examProgressModel.dayPercentToEndExam)
                    }
                }
            }
            Text(
                text = timeToDescription,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                style = caption1Style.copy(color = color16)
            )
            // The icon follows the same order as the text, but it has no 0-day or 1-day cases.
            // Those cases fall through to the icon for their dayToEndExam band.
            val img =
                when {
                    passedExam == examProgressModel.allExam -> R.drawable.img_smile
                    examProgressModel.dayToEndExam <= 30 -> R.drawable.img_time
                    examProgressModel.dayToEndExam < 60 -> R.drawable.img_timee
                    else -> R.drawable.img_calendar
                }
            Image(
                painter = painterResource(img),
                contentDescription = "",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
            )
        }
    }
}

/**
 * hiltViewModel() supplies the view model when none is passed in. The screen reads state and calls
 * methods on it, and never holds its own copy of the state.
 */
@Composable
fun LearningProgressView(navController: NavHostController, model: LearningProgressViewModel = hiltViewModel()) {
    val uiState by model.state.collectAsState()
    // This check runs during composition. Clearing the flag through mutableState right after
    // navigate stops the next recomposition from navigating again.
    if (uiState.navigateToGradeDetails) {
        navController.navigate("learningProgressGradeDetailsScreen")
        model.mutableState.update {
            it.copy(navigateToGradeDetails = false)
        }
    }
    // Each callback forwards to the view model or the nav controller, so the content composable
    // depends on neither.
    LearningProgressViewContent(
        uiState = uiState,
        visibilityBottomSheet = { model.visibilityBottomSheet(it) },
        onSubjectArrowClick = { model.onExtendSubjectItem(it) },
        onGradeDetailsButtonClick = { model.onGradeDetailsClick(it) },
        clearGeneralError = { model.clearGeneralError() },
        popBackStack = { navController.popBackStack() }
    )
}

@Composable
fun LearningProgressViewContent(
    uiState: LearningProgressUiState,
    visibilityBottomSheet: (Boolean) -> Unit,
    onSubjectArrowClick: (SchoolSubjectModel) -> Unit,
    onGradeDetailsButtonClick: (SchoolSubjectModel) -> Unit,
    clearGeneralError: () -> Unit,
    popBackStack: () -> Unit
) {
    // The sheet stays shown while showBottomSheet is set, and dismissing it clears that through
    // visibilityBottomSheet(false). During holidays it is shown without the extra content.
    if (uiState.showBottomSheet) {
        // completed is the negation of isStudent, so it is true for parents.
        MakeUpSessionBottomSheet(
            onHideBottomSheet = { visibilityBottomSheet(false) },
            completed = !uiState.isStudent
        )
    }
    // Retry clears the error flag before calling lastSendToApi, so a failure raised by the retry can set
    // it again.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralError()
                uiState.lastSendToApi.invoke()
            },
            onClickBackButton = popBackStack
        )
    }
    // Children of a Box are drawn in order. The header image therefore lies over the top of the
    // list, and the loading overlay, drawn last, covers both.
    Box(
        modifier = Modifier
            .background(color23)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // While showBlockView is set, the holiday block replaces the whole subject list,
            // including the student preview and the exam bar.
            if (uiState.showBlockView) {
                BlockHolidayView(uiState.isStudent)
            } else {
                // showAll is true for parents. The learn-more callback logs an analytics event
                // before it opens the make-up session sheet.
                ListSchoolSubject(
                    uiState.examProgressModel,
                    uiState.childPreview,
                    uiState.studentClass,
                    uiState.subjects,
                    !uiState.isStudent,
                    onGradeDetailsButtonClick,
                    onSubjectArrowClick,
                    {
                        logEvent("educational_progress_click_learn_more")
                        visibilityBottomSheet(true)
                    }
                )
            }
        }
        Image(
            painter = painterResource(R.drawable.group_65_2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        if (uiState.isLoading) {
            LoadingViewFullScreen()
        }
    }
}

/**
 * Items appear in a fixed order: the student preview when known, then the exam card and a spacer
 * when a model exists, then one row per subject.
 */
@Composable
private fun ListSchoolSubject(
    examProgressModel: ExamProgressModel?,
    studentInfo: ChildItem?,
    studentClass: LearningProgressStudentClass?,
    list: List<SchoolSubjectModel>,
    showAll: Boolean,
    onGradeDetailsButtonClick: (SchoolSubjectModel) -> Unit,
    onSubjectArrowClick: (SchoolSubjectModel) -> Unit,
    onLearnMoreClick: () -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (studentInfo != null) {
            item {
                StudentPreview(studentInfo)
                Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
            }
        }
        if (examProgressModel != null) {
            item {
                // Only the first word of the student's name is shown
                val studentName = studentInfo?.let { it.name.split(" ").firstOrNull().orEmpty() }
                ExamProgressBar(examProgressModel, studentName)
            }
            item {
                Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
            }
        }
        // Items are keyed by their position in the list, so any saved state for an item follows
        // its index, not the subject.
        itemsIndexed(list, key = { index, _ -> index }) { _, item ->
            val schoolInfo = studentInfo?.schoolClass
            // The lower-primary row is used only when the class type is PRIMARY and the grade is 1
            // to 3. Grade 4, a missing student or class, or any other type uses SchoolSubjectItem.
            // The last argument is true only when dayPercentToEndExam is 0, and it is false when
            // there is no exam model.
            if (schoolInfo?.schoolClassType == "PRIMARY" &&
                schoolInfo.grade in 1..3
            ) {
                SchoolSubjectLowerPrimaryStudentItem(
                    item,
                    onGradeDetailsButtonClick,
                    { onSubjectArrowClick(it) },
                    examProgressModel?.dayPercentToEndExam == 0
                )
            } else {
                SchoolSubjectItem(
                    item,
                    showAll,
                    studentClass,
                    onGradeDetailsButtonClick,
                    { onSubjectArrowClick(it) },
                    onLearnMoreClick
                )
            }
        }
    }
}

/**
 * Previews one mock subject with a mock exam model. Every other field of LearningProgressUiState
 * keeps its default value.
 */
@Preview
@Composable
private fun LearningProgressPreview() {
    LearningProgressViewContent(
        uiState = LearningProgressUiState(
            isLoading = false,
            examProgressModel = MockSchoolSubjectKt.subjectStyle,
            subjects = listOf(MockSchoolSubjectKt.englishSubject)
        ),
        visibilityBottomSheet = {},
        onSubjectArrowClick = {},
        onGradeDetailsButtonClick = {},
        clearGeneralError = {},
        popBackStack = {}
    )
}
