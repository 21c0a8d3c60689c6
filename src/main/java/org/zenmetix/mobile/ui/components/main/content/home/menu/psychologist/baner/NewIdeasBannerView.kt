/*
 * Draws a 150dp-tall clickable card: an illustration in the bottom-right corner, under an 80%-wide
 * column that holds a highlighted title, a description and a small button row. The card and the
 * button both call the same onItemClick callback, so a tap on either leads to the same action.
 * Test tags on the title, description and button let UI tests find them.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.theme.ColorBannerBackground
import org.zenmetix.mobile.ui.theme.ColorBannerBorder
import org.zenmetix.mobile.ui.theme.ColorDefaultLink
import org.zenmetix.mobile.ui.theme.ColorMessage
import org.zenmetix.mobile.ui.theme.MainFontFamily

@Composable
fun NewIdeasBannerView(
    onItemClick: () -> Unit,
) {
    // The strings are resolved here, in composable scope, because the semantics block below is not
    // a composable lambda and cannot call stringResource itself.
    val bannerContentDescription = stringResource(R.string.new_ideas_banner_content_description)
    val bannerTitle = stringResource(R.string.psychologist_dashboard_counselling_topic_banner_title)
    val bannerDescription = stringResource(R.string.psychologist_dashboard_counselling_topic_banner_description)
    val bannerButtonText = stringResource(R.string.psychologist_dashboard_counselling_topic_banner_button)

    // Modifier order sets the layout: the outer padding comes before clip and clickable, so the
    // 14/22dp margin is neither tappable nor tinted. Clip comes before clickable and background,
    // so the ripple and fill follow the 16dp corners. The 3dp inner padding insets the border
    // drawn by dashedBorder.
    Box(
        Modifier
            .padding(horizontal = 14.dp, vertical = 22.dp)
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .background(ColorBannerBackground)
            .height(150.dp)
            .padding(3.dp)
            .dashedBorder(1.dp, ColorBannerBorder, 16.dp)
            .semantics(mergeDescendants = false) {
                // With mergeDescendants false, the children keep their own accessibility nodes,
                // and this description is set only on the card's node.
                contentDescription = bannerContentDescription
            }
    ) {
        // This is drawn first inside the Box, so the text column paints over it. The offset pushes
        // it 2dp right and 4dp down, toward the card's edge.
        Image(
            painter = painterResource(R.drawable.ic_share_ideas_main_icon),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 2.dp, y = 4.dp)
        )
        // fillMaxWidth(0.8f) limits the text to 80% of the inset width. On a 300dp-wide inset the
        // column is 240dp, which leaves the right-hand strip for the illustration.
        Column(
            Modifier
                .fillMaxWidth(0.8f)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
        ) {
            // This Box stacks the highlight image under the title. The image is aligned
            // bottom-start and shifted 10dp left, so it sits under the start of the text.
            Box {
                Image(
                    painter = painterResource(R.drawable.ic_title_highlight),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(x = (-10).dp)
                        .width(76.dp)
                )
                Text(
                    text = bannerTitle,
                    modifier = Modifier
                        .testTag("dashboard_share_ideas_title"),
                    style = TitleTextStyle.copy(color = ColorMessage)
                )
            }
            // The 8dp top padding separates this text from the title, and the 12dp bottom padding
            // from the button. An 18sp line height on 12sp text spaces out wrapped lines.
            Text(
                text = bannerDescription,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .testTag("dashboard_share_ideas_copy"),
                color = ColorMessage,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = MainFontFamily,
                lineHeight = 18.sp
            )

            // The background draws its own rounded fill, and clip before clickable keeps the
            // ripple inside the same 4dp corners. The padding comes after clickable, so the 16dp
            // side margins are tappable too.
            Row(
                modifier = Modifier
                    .background(ColorMessage, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        onClick = onItemClick
                    )
                    .padding(horizontal = 16.dp)
                    .height(32.dp)
                    .semantics {
                        // This marks the row as a button for accessibility services and sets the
                        // test tag directly on the semantics node.
                        this.role = Role.Button
                        this.testTag = "dashboard_share_ideas_button"
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bannerButtonText,
                    color = ColorDefaultLink,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = MainFontFamily,
                    lineHeight = 18.sp
                )

                Spacer(Modifier.width(16.dp))

                // A null contentDescription marks the chevron as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right_stroke_blue),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
            }
        }
    }
}
