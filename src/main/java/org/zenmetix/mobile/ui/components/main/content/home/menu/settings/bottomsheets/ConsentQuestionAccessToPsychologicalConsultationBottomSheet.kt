/*
 * Renders the body of a consent sheet about access to psychological consultation as one vertical
 * stack: an illustration, a centered heading, an explanatory message, an agree button and a
 * decline text link. The composable holds no state of its own; both answers are passed straight to
 * the caller through the two callbacks, so whatever the choice triggers is up to the host. The
 * preview renders it with empty callbacks.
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
import androidx.compose.ui.graphics.RectangleShape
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
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Each tap on the agree button calls onClickAgree and each tap on the decline text calls
 * onClickDecline, with no check or debounce here, so repeated taps reach the caller each time.
 */
@Composable
fun ConsentQuestionAccessToPsychologicalConsultationBottomSheet(
    onClickAgree: () -> Unit,
    onClickDecline: () -> Unit
) {
    // Full width with a rectangular color01 background, and every child is centered horizontally
    // unless it fills the width itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_visual_questionnaire_access_to_consultation),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        // The box pads the heading 16dp at the sides and 32dp below the image, and the heading is
        // aligned to its top center.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(id = R.string.consent_question_access_to_psychological_consultation_heading),
                modifier = Modifier.align(Alignment.TopCenter),
                style = heading2Style,
                textAlign = TextAlign.Center
            )
        }
        // Colour and centering are applied by copying caption1Style, so the shared style itself
        // stays unchanged.
        Text(
            text = stringResource(id = R.string.consent_question_access_to_psychological_consultation_message),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // The enabled flag is not set, so the button uses its default enabled state; it sits 32dp
        // below the message and keeps 16dp from the decline text.
        Button(
            onClick = onClickAgree,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            ),
            content = {
                Text(text = stringResource(id = R.string.btn_agree))
            }
        )
        // Decline is shown as plain text rather than a second button, and clickableNoIndication
        // wraps onClickDecline; the 32dp bottom padding ends the sheet.
        Text(
            text = AnnotatedString(stringResource(id = R.string.btn_do_not_agree)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClickDecline() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Shows the sheet with a background in the IDE preview, using no-op callbacks so the taps do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
fun ConsentQuestionAccessToPsychologicalConsultationBottomSheetPreview() {
    ConsentQuestionAccessToPsychologicalConsultationBottomSheet(
        onClickAgree = {},
        onClickDecline = {}
    )
}
