/*
 * Renders a consent bottom sheet as one full-width column: an illustration, a centered heading, a
 * markdown explanation, an agree button and a text-only decline link. The alternateText flag picks
 * which of two explanation strings appears. Both answers go back to the caller through
 * onClickAgree and onClickDecline. The sheet keeps no state of its own, so whatever hosts it
 * decides what happens after a tap.
 */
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * alternateText defaults to true, so callers that omit it get the exam-appointments text, and
 * false switches to the notices-and-grades text. Both callbacks are required and are invoked with
 * no arguments.
 */
@Composable
fun ConsentQuestionAccessToRecordingOfExamsBottomSheet(
    alternateText: Boolean = true,
    onClickAgree: () -> Unit,
    onClickDecline: () -> Unit
) {
    // The color01 background spans the full width, so the sheet surface sits behind every child,
    // and all children are centered horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.permission_exam_appointments),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        // The Box aligns the heading to TopCenter and the Text also uses TextAlign.Center, so a
        // heading that wraps keeps every line centered.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(R.string.dialog_instruction_heading),
                modifier = Modifier.align(Alignment.TopCenter),
                textAlign = TextAlign.Center,
                style = heading2Style
            )
        }
        // The chosen resource string is parsed as markdown, so formatting inside the string
        // resource shows up styled. The style is caption1Style recolored to color34 and centered.
        MarkdownText(
            markdown = if (alternateText) {
                stringResource(R.string.dialog_instruction_note_text_exam_appointments)
            } else {
                stringResource(R.string.dialog_instruction_note_text_notices_and_grades)
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // Agree is the filled primary action, and its 16dp bottom padding is the only gap above
        // the decline text.
        Button(
            onClick = onClickAgree,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(text = stringResource(id = R.string.dialog_instruction_button_agree))
        }
        // Decline is plain text made clickable without a ripple, so it reads as a secondary link.
        // The 32dp bottom padding closes off the sheet.
        Text(
            text = AnnotatedString(stringResource(R.string.dialog_instruction_button_decline)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClickDecline() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

@Preview
@Composable
fun ConsentQuestionAccessToRecordingOfExamsBottomSheetPreview() {
    // The preview passes false, so it shows the notices-and-grades text rather than the default,
    // with no-op callbacks.
    ConsentQuestionAccessToRecordingOfExamsBottomSheet(alternateText = false, onClickAgree = {}, onClickDecline = {})
}
