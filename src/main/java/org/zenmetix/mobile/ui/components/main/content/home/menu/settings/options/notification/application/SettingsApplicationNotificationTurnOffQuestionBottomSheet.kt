/*
 * Lays out a stateless confirmation sheet that asks whether to turn off notifications. It shows an
 * illustration, a centred heading and two centred explanatory paragraphs, followed by a filled
 * button that keeps notifications on and a text link that turns them off. The sheet only forwards
 * taps to the two callbacks, so dismissing the sheet or changing any setting is left to the
 * caller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

// Content of the cancel button in the turn-off question bottom sheet
internal val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.button_cancel),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}

/**
 * onClickDoNotTurnOff is handed to the Button as its onClick, and onClickTurnOff is wrapped in a
 * lambda on the last Text. Neither callback is called during composition.
 */
@Composable
fun SettingsApplicationNotificationTurnOffQuestionBottomSheet(
    onClickDoNotTurnOff: () -> Unit,
    onClickTurnOff: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.img_notification_turn_off),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp))
        // Each text block fills the width inside 16dp side padding and centres its lines with
        // TextAlign.Center, so long translations wrap inside the same margins.
        Text(
            text = stringResource(R.string.component_settings_notification_turn_off_question_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center))
        // Both description paragraphs share caption1Style in color34 and a 16dp top gap; only
        // their string resources differ.
        Text(
            text = stringResource(R.string.component_settings_notification_turn_off_question_description_1),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center))
        Text(
            text = stringResource(R.string.component_settings_notification_turn_off_question_description_2),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center))
        // The padding is applied after fillMaxWidth, so the drawn button is 32dp narrower than the
        // sheet, for example 328dp on a 360dp-wide sheet, with 32dp above it and 16dp below it.
        // Its label Text gets no explicit color or style, so it uses the button's default content
        // color.
        Button(
            shape = shapeMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickDoNotTurnOff,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
            content = {
                Text(text = stringResource(R.string.component_settings_notification_turn_off_question_do_not_turn_off))
            }
        )
        // Because clickableNoIndication comes after the padding, the tap area is the inset region.
        // The 16dp on each side and the 32dp bottom padding are not clickable.
        Text(
            text = AnnotatedString(stringResource(R.string.component_settings_notification_turn_off_question_turn_off)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication(onClick = {
                    onClickTurnOff.invoke()
                }),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

/**
 * The preview passes empty callbacks, so both buttons do nothing there.
 */
@Preview
@Composable
fun SettingsApplicationNotificationTurnOffQuestionBottomSheetPreview() {
    SettingsApplicationNotificationTurnOffQuestionBottomSheet(onClickDoNotTurnOff = {}, onClickTurnOff = {})
}
