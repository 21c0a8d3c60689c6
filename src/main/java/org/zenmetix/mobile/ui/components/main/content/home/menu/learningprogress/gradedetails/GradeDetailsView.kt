/*
 * Renders a grade details screen with Jetpack Compose. GradeDetailsView collects the view model's
 * state and passes each value to GradeDetailsViewContent. That function draws nothing until
 * details is non-null, then stacks a child card, a subject card and the written and oral exam
 * descriptions. Which description is open lives in one remembered OpenSection value inside
 * GradeDetailsViewContent, so at most one section is open at a time. GradeSubjectDetails never
 * changes that state itself: it reports its current expanded flag through onClick, and the caller
 * picks the next section.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.grades.LateStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.subtitle1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color24
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.colorBodyText
import org.zenmetix.mobile.ui.theme.shapeLarge
import model.SchoolClassInfo
import model.ChildItem

/**
 * Card with the child's avatar on the left and, beside it, the name and the localized class label.
 */
@Composable
fun ChildDetailsView(item: ChildItem) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shapeLarge)
            .background(color01, RectangleShape)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The avatar string serves as both memory and disk cache key. Placeholder and error
            // both point to default_profile_pic, so the same picture shows while loading and when
            // loading fails.
            val requestAvatar = ImageRequest.Builder(LocalPlatformContext.current)
                .data(item.avatar)
                .memoryCacheKey(item.avatar)
                .diskCacheKey(item.avatar)
                .placeholder(R.drawable.default_profile_pic)
                .error(R.drawable.default_profile_pic)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            // With a null avatar, 6dp of inner padding insets the default picture inside the 48dp
            // circle on its color10 background. A real photo gets no padding and is cropped to
            // fill the circle.
            AsyncImage(
                model = requestAvatar,
                contentDescription = "",
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(
                        color10,
                        RectangleShape
                    )
                    .padding(if (item.avatar == null) 6.dp else 0.dp),
                contentScale = ContentScale.Crop
                )
            // weight(1f) gives the text column the width left over after the avatar. Its 48dp
            // height matches the avatar, so Arrangement.Center centres the two lines against it.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    )
                    .height(48.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = item.name,
                    style = body1Style.copy(
                        color = color24
                    )
                )
                // A className of "3 LO" yields the resource text, then a space, then "3 LO".
                Text(
                    text = stringResource(R.string.grade_details_class) + " " + item.className,
                    style = caption2Style.copy(
                        color = color05
                    )
                )
            }
        }
    }
}

/**
 * By default the view model comes from Hilt. collectAsState triggers recomposition with each new
 * state value.
 */
@Composable
fun GradeDetailsView(model: GradeDetailsViewModel = hiltViewModel()) {
    val uiState = model.uiState.collectAsState()

    GradeDetailsViewContent(uiState.value)

}

@Composable
fun GradeDetailsViewContent(uiState: GradeDetailsUiState) {
    // Starts as NONE, so when sections are collapsible both begin closed. The value is held with
    // remember, so it survives recomposition but resets when this content leaves the composition.
    var openSection by remember { mutableStateOf(OpenSection.NONE) }
    val details = uiState.details
    // Sections can be collapsed only when both exam descriptions are present
    val expand = details?.oralExamDescription != null && details.writtenExamDescription != null
    // While details is null nothing is emitted, leaving the screen blank.
    details?.let { grade ->
        Box(modifier = Modifier.background(color28, RectangleShape)) {
            // Only this column scrolls. It is the first child of the Box, so the image declared
            // after it is drawn on top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            ) {
                ChildDetailsView(grade.userItemModel)
                Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shapeLarge)
                        .background(color01, RectangleShape)
                        .padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        // Unlike the avatar, this request sets no placeholder or error drawable,
                        // so a null or failing subjectImage leaves the 40dp circle empty.
                        val requestAvatar = ImageRequest.Builder(LocalPlatformContext.current)
                            .data(grade.subjectImage)
                            .memoryCacheKey(grade.subjectImage)
                            .diskCacheKey(grade.subjectImage)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        AsyncImage(
                            model = requestAvatar, contentDescription = "",
                            Modifier.size(40.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = grade.subjectName, style = subtitle1Style.copy(color = color24))
                            Spacer(modifier = Modifier.height(4.dp))
                            // A missing status shows an empty line in `color24`, so the row
                            // height stays the same.
                            Text(
                                text = grade.status?.label ?: "",
                                style = caption2Style.copy(color = grade.status?.color ?: color24)
                            )
                        }
                    }

                    LineSpaceSection(modifier = Modifier.padding(vertical = 16.dp))

                    // The lambda receives the section's current state. true closes everything
                    // (NONE); false opens WRITTEN_EXAM, which also closes the oral section because
                    // both share one value. For example, tapping the written caret while ORAL_EXAM
                    // is open passes false and switches to WRITTEN_EXAM.
                    grade.writtenExamDescription?.let {
                        GradeSubjectDetails(
                            title = stringResource(R.string.grade_details_written_exam_description),
                            it,
                            openSection == OpenSection.WRITTEN_EXAM,
                            expand
                        ) { expanded ->
                            openSection = if (expanded) OpenSection.NONE else OpenSection.WRITTEN_EXAM
                        }
                    }

                    // The divider between the two descriptions appears only when both exist. With
                    // a single description it would separate nothing.
                    if (expand) {
                        LineSpaceSection(modifier = Modifier.padding(vertical = 16.dp))
                    }
                    // Mirrors the written section. Tapping here while WRITTEN_EXAM is open passes
                    // false, so openSection becomes ORAL_EXAM.
                    grade.oralExamDescription?.let { description ->
                        GradeSubjectDetails(
                            title = stringResource(R.string.grade_details_oral_exam_description),
                            description,
                            openSection == OpenSection.ORAL_EXAM,
                            expand
                        ) { expanded ->
                            openSection = if (expanded) OpenSection.NONE else OpenSection.ORAL_EXAM
                        }
                    }
                }
            }

            // Drawn last in the Box and aligned to TopCenter, so it overlays the top of the
            // content. It stays in place while the column beneath it scrolls.
            Image(
                painter = painterResource(R.drawable.img_grade_details_bottom),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Title row with an optional caret, followed by the description. expandableSection decides whether
 * the caret exists and whether the description can be hidden.
 */
@Composable
fun GradeSubjectDetails(title: String, description: String, expanded: Boolean, expandableSection: Boolean, onClick: (Boolean) -> Unit) {
    Column {
        Row {
            Text(text = title, modifier = Modifier.weight(1f), style = subtitle1Style.copy(color = color24))
            Spacer(modifier = Modifier.width(8.dp))
            // Without a caret there is nothing to click, so a non-expandable section cannot change
            // openSection.
            if (expandableSection) {
                Column(
                    modifier = Modifier.size(24.dp).clickable { onClick(expanded) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // caret_down marks an open section and caret_right a closed one. Both are
                    // tinted color05 and drawn at 10dp inside the 24dp touch area.
                    val drawable = if (expanded) {
                        R.drawable.ic_caret_down
                    } else {
                        R.drawable.ic_caret_right
                    }
                    Image(
                        painter = painterResource(drawable),
                        contentDescription = "",
                        modifier = Modifier.size(10.dp),
                        colorFilter = ColorFilter.tint(
                            color05
                        )
                    )
                }
            }
        }
        // A non-expandable section always shows its text. An expandable one shows it only when its
        // section is the open one.
        if (expanded || !expandableSection) {
            Text(text = description, style = body2Style.copy(color = colorBodyText), modifier = Modifier.padding(top = 8.dp))
        }
    }

}

/**
 * Both descriptions are non-null here, so expand is true, and the preview shows two collapsed
 * sections separated by a divider. subjectImage is null, so the subject circle stays empty.
 */
@Preview(showBackground = true)
@Composable
private fun GradeDetailsViewPrev() {
    GradeDetailsViewContent(
        GradeDetailsUiState(
            GradeDetails(
                userItemModel = ChildItem(1L, "Test", "3 LO", null, SchoolClassInfo.DEFAULT, false, false, false),
                subjectName = "Angielski",
                subjectImage = null,
                status = LateStatus,
                oralExamDescription = "asdasdas",
                writtenExamDescription = "null",
            )
        )
    )
}
