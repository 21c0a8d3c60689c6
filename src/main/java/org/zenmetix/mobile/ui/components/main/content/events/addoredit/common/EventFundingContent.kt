/*
 * Builds the funding section of the event form: a clickable info banner with logos and a dashed
 * outline, followed by a labeled switch. The outer composable stacks the two in a column, sending
 * the more-info callback to the banner and the checked state and change callback to the switch
 * row. The switch is stateless, so the caller owns the checked value. The banner bolds one fixed
 * phrase inside a localized string by locating it with indexOf and splitting the text around it.
 * Two previews render the banner and an unchecked switch with no-op callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.switchColors
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Row-scoped button content: a bold 12 sp funding label followed by an arrow image 12 dp to its
 * right. It is declared as a value so it can be passed directly as Button content.
 */
val eventFundingContentLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.button_funding),
            Modifier.padding(2.dp),
            color01,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = org.zenmetix.mobile.ui.theme.fontFamily,
        )
        Image(
            painterResource(
                R.drawable.arrow_top_right_country,
            ),
            "",
            Modifier.padding(start = 12.dp),
        )
    }

/**
 * The switch shows checked exactly as passed, so onSwitchChange must update the caller's state or
 * the switch returns to its old position.
 */
@Composable
fun EventFundingContent(
    modifier: Modifier,
    checked: Boolean,
    onSwitchChange: (Boolean) -> Unit,
    onMoreInfoClick: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // Only the banner gets horizontal padding here; the switch section pads itself by 16 dp on
        // all sides.
        IntegrationMeetingBannerContent(
            onMoreInfoClick = onMoreInfoClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        EventWithFundingContent(
            checked = checked,
            onSwitchChange = onSwitchChange
        )
    }
}

/**
 * onSwitchChange defaults to a no-op, which leaves the switch fixed at the passed value, as in the
 * preview.
 */
@Composable
fun EventWithFundingContent(
    checked: Boolean,
    onSwitchChange: (Boolean) -> Unit = {}
) {
    val color = color21
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(R.string.meeting_link),
            style = body2Style.copy(
                color = color
            )
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // switchColors comes from the consent settings screen, so both switches share one
            // look.
            Switch(
                modifier = Modifier.padding(end = 16.dp),
                checked = checked,
                onCheckedChange = onSwitchChange,
                colors = switchColors()
            )
            Text(
                text = stringResource(R.string.event_with_funding_switch_label),
                style = label1Style.copy(
                    color = color
                )
            )
        }
    }
}

/**
 * The whole box, the body text and the button all call onMoreInfoClick, so a tap anywhere in the
 * banner reaches the same callback.
 */
@Composable
fun IntegrationMeetingBannerContent(
    modifier: Modifier = Modifier,
    onMoreInfoClick: () -> Unit = {}
) {
    val color = color21
    val shape = RoundedCornerShape(size = 12.dp)
    val infoBoxContent = stringResource(R.string.info_box_content)
    // TODO: Implement a way to provide bold text within a string
    val boldFrom = infoBoxContent.indexOf("wsparcie finansowe")
    // The phrase is 18 characters long, so if it starts at index 10, boldTo is 28 and the text
    // splits into [0, 10), the bold phrase and [28, end).
    val boldTo = boldFrom + "wsparcie finansowe".length
    val annotatedString = buildAnnotatedString {
        append(infoBoxContent.substring(0, boldFrom))
        withStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append("wsparcie finansowe")
        }
        // Only the first occurrence is bolded; any later one stays in the plain tail.
        append(infoBoxContent.substring(boldTo))
    }
    // clip comes before clickable, so the click ripple stays inside the 12 dp rounded shape that
    // the background also uses.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color01, shape = shape)
            .clip(shape)
            .clickable { onMoreInfoClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner Box overlays the title on a 71 dp logo aligned to its bottom end; the
            // title is declared second, so it is drawn above the image.
            Box(
                modifier = Modifier.padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier
                        .size(71.dp)
                        .align(Alignment.BottomEnd),
                    painter = painterResource(id = R.drawable.erasmus_plus),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.info_box_title),
                    style = body1Style.copy(
                        color = color
                    )
                )
            }

            // Its own clickable means taps on the body text go to onMoreInfoClick even if an inner
            // element handles the pointer first.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp, bottom = 16.dp)
                    .clickable { onMoreInfoClick() },
                text = annotatedString,
                style = label2Style.copy(
                    color = color34
                )
            )
            // wrapContentSize lets the button size itself to its label and arrow instead of
            // stretching across the column.
            Button(
                modifier = Modifier.wrapContentSize(),
                onClick = onMoreInfoClick,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color,
                    disabledContainerColor = color16
                ),
                content = eventFundingContentLambda
            )
        }
        // Declared after the Column, so this image is drawn on top of the content, at the banner's
        // bottom-right corner.
        Image(
            modifier = Modifier.align(Alignment.BottomEnd),
            painter = painterResource(R.drawable.ic_erasmus_eu),
            contentDescription = null
        )
        // matchParentSize takes the Box's measured size without changing it, and the 4 dp padding
        // sets the dashed outline 4 dp inside the banner edge. Dashes are 6 dp on and 7 dp off, a
        // 13 dp period starting at phase 0. Drawn last, the outline lies over the text and images.
        Canvas(
            modifier = Modifier
                .padding(4.dp)
                .matchParentSize(),
            onDraw = {
                val dashLength = 6.dp
                val gapLength = 7.dp
                val stroke = Stroke(
                    width = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            dashLength.toPx(),
                            gapLength.toPx()
                        ), 0f
                    )
                )
                drawRoundRect(
                    topLeft = Offset.Zero,
                    size = size,
                    cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()),
                    color = color06,
                    style = stroke
                )
            }
        )
    }
}

/**
 * Uses the default modifier and the no-op more-info callback.
 */
@Preview
@Composable
private fun DashedBorderBoxPreview() {
    IntegrationMeetingBannerContent()
}

@Preview
@Composable
private fun EventWithFundingContentPreview() {
    EventWithFundingContent(checked = false)
}
