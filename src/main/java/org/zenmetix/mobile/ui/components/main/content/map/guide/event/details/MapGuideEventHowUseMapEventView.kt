/*
 * Renders a scrollable guide card that explains how to use the event map, as a fixed sequence of
 * texts, illustrations and a tinted legend box. The user's first role, read from the analytics
 * profile, picks student or teacher wording for the first paragraph. Everything else is the same
 * for every role. The preview renders the same view with no arguments.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import db.UserRole
import analytics.Analytics

@Composable
fun MapGuideEventHowUseMapEventView() {
    // Uses the first role string from the profile's dashboard data, and falls back to student when
    // the profile, dashboard data or role list is null or the list is empty. The string must match
    // a UserRole constant name exactly, because Kotlin's enum valueOf throws
    // IllegalArgumentException for any other name.
    val userRole = UserRole.valueOf(
        Analytics.userProfile?.dashboardData?.roles?.firstOrNull()
            ?: "student"
    )

    // Modifier order matters here. The first 16dp padding sits outside the white shapeLarge
    // background as a margin, the second sits inside it, and scrolling applies only to the content
    // within both, so the card's edges stay put while its content scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.map_guide_event_how_to_use_map_title),
            style = heading2Style
        )

        Spacer(Modifier.height(16.dp))

        // Only the student role gets the student wording; every other UserRole value falls through
        // to the teacher text.
        val titleText =
            if (userRole == UserRole.student) stringResource(
                R.string.map_guide_event_how_to_use_map_body_1_student
            ) else stringResource(
                R.string.map_guide_event_how_to_use_map_body_1_teacher
            )

        Text(
            text = titleText,
            style = caption2Style.copy(
                color = color34
            )
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.map_guide_event_how_to_use_map_body_1_rest),
            style = caption2Style.copy(
                color = color34
            )
        )

        Spacer(Modifier.height(16.dp))

        val filter = stringResource(R.string.globals_filter)
        val filtrText = stringResource(R.string.map_guide_event_how_to_use_map_body_2)
        // indexOf gives the start of the first occurrence of the localized filter word, so only
        // that occurrence is bolded. For example, a 6-character word found at index 10 gives a
        // bold span over characters 10 until 16, end exclusive.
        val filterIndex = filtrText.indexOf(filter)

        // The filter word inside the text is shown in bold
        val annotatedText = AnnotatedString(
            text = filtrText,
            spanStyles = listOf(
                AnnotatedString.Range(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                    filterIndex, filterIndex + filter.length
                )
            ),
        )

        Text(
            text = annotatedText,
            style = caption2Style.copy(
                color = color34
            )
        )

        Spacer(Modifier.height(16.dp))

        // FillWidth scales the illustration to the card's inner width while keeping its aspect
        // ratio, so its height follows the drawable's proportions.
        Image(
            painter = painterResource(id = R.drawable.mapguide_event_bar),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.map_guide_event_how_to_use_map_body_3),
            style = caption2Style.copy(
                color = color34
            ),
        )

        Spacer(Modifier.height(16.dp))

        Image(
            painter = painterResource(id = R.drawable.map_guide_event_filter_rectangles),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.map_guide_event_how_to_use_map_body_4),
            style = caption2Style.copy(
                color = color34
            ),
        )

        Spacer(Modifier.height(16.dp))

        // The legend box sits on color16 with 8dp rounded corners, and its icon tint and texts all
        // use color20, which sets it apart from the color34 body paragraphs.
        Column(
            modifier =
            Modifier.fillMaxWidth(1f)
                .background(color16, RoundedCornerShape(8.dp))
                .padding(16.dp)
        ) {
            // Centers the points icon vertically against its caption, with an 8dp gap between
            // them.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.map_guide_event_points),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color20)
                )

                Spacer(Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.map_guide_event_how_to_use_map_body_4_points),
                    style = caption2Style.copy(
                        color = color20
                    ),
                )
            }

            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.map_guide_event_how_to_use_map_body_4_event_rect),
                style = caption2Style.copy(
                    color = color20
                ),
            )
        }

        Spacer(Modifier.height(16.dp))

        // The closing illustration sits below the legend box and is scaled to full width the same
        // way as the earlier images.
        Image(
            painter = painterResource(id = R.drawable.basic_rectangles_to_teacher_events),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun MapGuideEventHowUseMapEventViewPreview() {
    // Calls the real view, so the preview reads the same analytics profile and shows the student
    // text whenever no role is available.
    MapGuideEventHowUseMapEventView()
}
