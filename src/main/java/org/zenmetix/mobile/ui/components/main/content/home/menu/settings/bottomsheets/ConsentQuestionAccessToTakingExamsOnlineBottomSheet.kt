package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Sheet content asking for consent to take exams online. The agree and decline taps are passed to
 * the callbacks; the sheet does not dismiss itself. showExtraText defaults to true, so callers
 * that omit it get the message_with_pesel text.
 */
@Composable
fun ConsentQuestionAccessToTakingExamsOnlineBottomSheet(
    showExtraText: Boolean = true,
    onClickAgree: () -> Unit,
    onClickDecline: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape)
    ) {
        // The image fills the width, so its default centre alignment places the indicator in the
        // middle of the sheet.
        Image(
            painter = painterResource(R.drawable.ic_bottom_sheet_indicator),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
        ) {
            // The Text is only as wide as its content and is anchored at TopStart. A one-line
            // title therefore sits at the start, and TextAlign.Center shows only once the title
            // wraps.
            Text(
                text = stringResource(id = R.string.consent__question_access_to_taking_exams_online__title),
                modifier = Modifier.align(Alignment.TopStart),
                style = heading2Style,
                textAlign = TextAlign.Center,
            )
        }
        MarkdownText(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            markdown = stringResource(
                id = when (showExtraText) {
                    // True selects the message_with_pesel resource; false selects
                    // message_without_pesel.
                    true -> R.string.consent__question_access_to_taking_exams_online__message_with_pesel
                    else -> R.string.consent__question_access_to_taking_exams_online__message_without_pesel
                }
            ),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // The label may wrap over any number of lines rather than being cut off. The 16dp bottom
        // padding is the only gap above the decline text, which has no top padding.
        Button(
            onClick = onClickAgree,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
            shape = shapeMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            content = {
                Text(
                    text = stringResource(id = R.string.consent__question_access_to_taking_exams_online__agree),
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = body1Style.copy(color = color16, fontWeight = FontWeight.W600),
                )
            }
        )
        // Decline is styled text rather than a second Button, and any tap on its full-width row
        // calls onClickDecline. AnnotatedString wraps the plain resource string without adding any
        // spans.
        Text(
            text = AnnotatedString(
                stringResource(
                    id = R.string.questionnaire__decline
                )
            ),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClickDecline() }
        )
    }
}

/**
 * showExtraText is not passed, so the preview renders the message_with_pesel text.
 */
@Preview
@Composable
private fun ConsentQuestionAccessToTakingExamsOnlineBottomSheetPreview() {
    ConsentQuestionAccessToTakingExamsOnlineBottomSheet(
        onClickAgree = {},
        onClickDecline = {}
    )
}
