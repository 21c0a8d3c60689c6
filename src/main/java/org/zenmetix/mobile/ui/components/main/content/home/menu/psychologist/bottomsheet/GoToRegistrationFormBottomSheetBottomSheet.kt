/*
 * Renders a bottom-sheet body that confirms an appointment and offers two exits: a full-width
 * button that hands control back through openRegistrationForm, and a close row that calls
 * onClickDismiss. The composable holds no state of its own. The date and time strings arrive from
 * the caller and are only formatted into text. Each action is reported upward through its
 * callback, so the caller decides what opening the form or dismissing the sheet does. A preview at
 * the end renders it with sample values.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall

/**
 * Stateless: it recomposes when its parameters change, and a click on either action only invokes
 * the matching lambda without changing anything locally.
 */
@Composable
fun GoToRegistrationFormBottomSheet(
    date: String,
    startTime: String,
    endTime: String,
    psychologistName: String,
    openRegistrationForm: (date: String) -> Unit,
    onClickDismiss: (Boolean) -> Unit,
) {
    // The Surface gives the whole column the shapeSmall outline and the color01 background.
    Surface(
        shape = shapeSmall,
        color = color01
    ) {
        Column {
            Image(
                painter = painterResource(id = R.drawable.ev_psychological_confirmation_appointment_draw),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
            )
            // fillMaxWidth is needed so TextAlign.Center has the full sheet width to center
            // within; without it the text would shrink to its own width.
            Text(
                text = stringResource(id = R.string.go_to_register_form_bottom_sheet_heading),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = heading2Style.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = stringResource(id = R.string.go_to_register_form_bottom_sheet_subheading),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = color05
            )
            // The two padding calls stack, giving 16dp above and 16dp on each side, which lines
            // the row up with the divider and texts above it.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint recolors the calendar drawable to color07 whatever colors the drawable
                // itself contains.
                Image(
                    painter = painterResource(id = R.drawable.ev_emotion_calendar),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color07)
                )
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(
                        text = stringResource(id = R.string.go_to_form_registration_psychologist_specialist),
                        style = body1Style.copy(color = color21),
                    )
                    // The format resource receives date, startTime and endTime as its arguments in
                    // that order; the preview passes "15 marca", "11:00" and "12:00".
                    Text(
                        text = stringResource(
                            id = R.string.go_to_registration_psychologist_date_format,
                            date,
                            startTime,
                            endTime
                        ),
                        style = caption2Style.copy(color = color34)
                    )
                }
            }
            // The click forwards psychologistName as the callback's only argument, while date
            // appears only in the text above. Inside, the label's height of 48dp followed by
            // wrapContentHeight centers the single line vertically within that height, and its
            // background repeats color23 so it matches the button container.
            Button(
                onClick = {
                    openRegistrationForm(psychologistName)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23
                ),
                content = {
                    Text(
                        "Go to registration form",
                        modifier = Modifier
                            .height(48.dp)
                            .background(color23)
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically),
                    )
                }
            )
            // Because clickable comes before padding in the chain, the tappable area includes the
            // padding: 8dp top plus 48dp height plus 32dp bottom gives an 88dp tall target across
            // the full width.
            Column(
                modifier = Modifier
                    .clickable {
                        // This always passes false to the caller.
                        onClickDismiss(false)
                    }
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.common_close),
                    style = body1Style.copy(color = color21),
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}


@Preview(showBackground = true)
@Composable
fun EvPsychologicalConfirmationAppointmentBottomSheetPreview() {
    // The preview supplies an empty name and no-op callbacks, so the layout renders without any
    // navigation behind it.
    GoToRegistrationFormBottomSheet("15 marca", "11:00", "12:00", "", {}, {})
}
