/*
 * Draws one collapsible Compose card for a lower-primary student's subject in the
 * learning-progress list. The header row shows optional chips, the subject image, the name, a
 * coloured status label and an arrow. When item.compactArrow is true, the card expands to show
 * first- and second-term exam sections and a footer chosen by exam status. The card holds no
 * expansion state of its own: the arrow only reports the click through onSubjectArrowClick, so the
 * caller must supply an item with compactArrow changed. The status shown can differ from
 * item.examStatus when chips are enabled.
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
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.MockSchoolSubjectKt.englishSubject
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.AbsenceFromExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.AbsenceFromExamLowerPrimaryStudent
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.PassedExam
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.SchoolSubjectChips
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import app.grades.AbsentFailedStatus
import app.grades.EmptyOutcome
import app.grades.LateStatus
import app.grades.PassedStatus
import grades.SchoolSubject
import extensions.isTrue

/**
 * Renders the card for item; withChips turns on the status override below, and both callbacks
 * receive the same item that was passed in.
 */
@Composable
fun SchoolSubjectLowerPrimaryStudentItem(
    item: SchoolSubject,
    onGradeDetailsButtonClick: (SchoolSubject) -> Unit,
    onSubjectArrowClick: (SchoolSubject) -> Unit,
    withChips: Boolean
) {

    val context = LocalContext.current

    // Uses == false on nullable flags, so null does not count as false; for example, firstExamFlag
    // null with secondExamFlag false gives false here.
    val bothExamFlagsFalse = item.firstExamFlag == false && item.secondExamFlag == false

    // With chips shown and both exam flags false, the displayed status is overridden
    val examStatus = if (withChips && bothExamFlagsFalse)
        AbsentFailedStatus(isProgramDifferences = false) else item.examStatus

    // Exact, case-sensitive match on the subject name; it turns on per-term results and hides the
    // grade details button in the footer.
    val isReligion = item.subjectName == "Religia"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RoundedCornerShape(16.dp))
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center
        ) {

            // Builds the chip row only when at least one chip applies, so a card with no chips
            // gets no empty 8dp bottom padding.
            if (item.needExam || item.hasGrades) {

                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                ) {

                    if (item.needExam) {
                        SchoolSubjectChips(stringResource(id = R.string.needsExamTitle))

                        // The gap follows the needExam chip only, so it also stays when no grades
                        // chip comes after it.
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    if (item.hasGrades)
                        SchoolSubjectChips(stringResource(id = R.string.gradesTitle))
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The image URL is both the request and the memory and disk cache key, so cards
                // with the same URL reuse one cached image.
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(item.imageUrl)
                        .memoryCacheKey(item.imageUrl)
                        .diskCacheKey(item.imageUrl)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Weight 1f fills the space left over, which keeps the arrow pinned to the end
                // whatever the name length.
                Column(modifier = Modifier.weight(1f)) {

                    Text(text = item.subjectName, style = body1Style.copy(color = color21))

                    Spacer(modifier = Modifier.height(4.dp))

                    // Label and colour come from the possibly overridden status; a null status
                    // gives an empty label in color21.
                    Text(
                        text = examStatus?.label.orEmpty(),
                        style = caption2Style.copy(color = examStatus?.color ?: color21)
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // A 24dp tap area around a 10dp icon; the icon points down while collapsed and up
                // while expanded.
                Column(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onSubjectArrowClick(item)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = if (!item.compactArrow) R.drawable.ic_row_down else R.drawable.ic_row_up),
                        contentDescription = "", modifier = Modifier.size(10.dp), colorFilter = ColorFilter.tint(color07)
                    )
                }
            }

            if (item.compactArrow) {
                // Each term section appears only when that term's data is non-null; the divider
                // above it is skipped for EmptyOutcome.
                item.onTermFirst?.let {
                    if (it.outcome != EmptyOutcome)
                        LineSpaceSection(modifier = Modifier.padding(top = 16.dp))

                    // showResult needs a religion subject and a non-null flag, so religion with
                    // firstExamFlag false still shows the result.
                    ExamSection(
                        exam = it,
                        typeExam = stringResource(R.string.examDateTitle),
                        hasWarning = true,
                        isLate = item.firstExamFlag.isTrue(),
                        showResult = isReligion && item.firstExamFlag != null,
                        isAbsent = true
                    )

                    // Per-term absence notice: this term's flag is false, the two flags are not
                    // both false, and the original status is neither LateStatus nor
                    // AbsentFailedStatus, since the footer already covers those. Example: first
                    // false, second true, status PassedStatus shows the notice under the first
                    // term.
                    if (!bothExamFlagsFalse && item.firstExamFlag == false
                        && (item.examStatus == LateStatus || item.examStatus is AbsentFailedStatus).not()
                    )
                        AbsenceFromExamLowerPrimaryStudent(modifier = Modifier.padding(top = 16.dp))
                }

                item.onTermSecond?.let {

                    if (it.outcome != EmptyOutcome)
                        LineSpaceSection(modifier = Modifier.padding(top = 16.dp))

                    ExamSection(
                        exam = it,
                        typeExam = stringResource(R.string.examDateTitle2),
                        hasWarning = true,
                        isLate = item.secondExamFlag.isTrue(),
                        showResult = isReligion && item.secondExamFlag != null,
                        isAbsent = true
                    )

                    // The same rule as for the first term, checked against secondExamFlag.
                    if (!bothExamFlagsFalse && item.secondExamFlag == false
                        && (item.examStatus == LateStatus || item.examStatus is AbsentFailedStatus).not()
                    )
                        AbsenceFromExamLowerPrimaryStudent(modifier = Modifier.padding(top = 16.dp))
                }
            }
        }

        // The footer sits outside the padded column, so it sets its own 16dp side padding. It is
        // chosen from the possibly overridden status, so withChips with both flags false always
        // lands on the absence branch.
        if (item.compactArrow) {
            when (examStatus) {

                is PassedStatus -> {

                    LineSpaceSection(modifier = Modifier.padding(horizontal = 16.dp))

                    // The result text is subjectClass turned into a string, and details are
                    // offered to every subject except religion.
                    PassedExam(
                        examResult = item.subjectClass.toString(),
                        passed = true,
                        showDetails = isReligion.not(),
                        onGradeDetailsButtonClick = { onGradeDetailsButtonClick(item) }
                    )
                }

                is AbsentFailedStatus -> AbsenceFromExam(
                    absent = true,
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                )

                // LateStatus is matched by equality, not by type, just like in the per-term
                // checks.
                LateStatus -> AbsenceFromExamLowerPrimaryStudent(
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                )

                else -> Unit
            }
        }

    }
}

/**
 * Previews the mock English subject with chips on and no-op callbacks.
 */
@Preview
@Composable
fun SchoolSubjectLowerPrimaryStudentItemPrev() {
    SchoolSubjectLowerPrimaryStudentItem(englishSubject,
        onGradeDetailsButtonClick = {}, onSubjectArrowClick = {}
    , true)
}
