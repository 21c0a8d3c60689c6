/*
 * Builds a consent bottom sheet: an illustration, a centred heading and caption, a primary agree
 * button and a plain-text decline link beneath it. The composable keeps no state of its own. Each
 * control only forwards its tap to the matching callback, so the caller decides what agreeing or
 * declining does. The preview sits above the composable and passes no-op callbacks, so the layout
 * can be rendered without any logic behind it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import org.zenmetix.mobile.ui.common.button1Style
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
 * Both callbacks are empty, so taps in the preview do nothing.
 */
@Preview
@Composable
fun MapQuestionAccessToMapForChildrenBottomSheetPreview() {
    MapQuestionAccessToMapForChildrenBottomSheet(onClickAgree = {}, onClickDecline = {})
}

/**
 * onClickAgree is handed directly to the button as its onClick. onClickDecline is wrapped in a
 * lambda on the decline text's modifier. Neither callback receives arguments.
 */
@Composable
fun MapQuestionAccessToMapForChildrenBottomSheet(
    onClickAgree: () -> Unit,
    onClickDecline: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape)
    ) {
        // fillMaxWidth comes before the top padding, so the image spans the whole width and starts
        // 24.dp below the sheet's top edge.
        Image(
            painter = painterResource(id = R.drawable.map_question_1),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        // TextAlign.Center only has a visible effect when the text is wider than its content.
        // fillMaxWidth after the side padding gives the text the full inset width, so the heading
        // centres within the sheet.
        Text(
            text = stringResource(id = R.string.doYouHaveDecisiongovpl),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(id = R.string.thanksToThatYouWillSoonSeeInformationNeededToRegisterARecord),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // The 32.dp top padding separates the primary action from the caption above it.
        Button(
            onClick = onClickAgree,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(id = R.string.iAgree),
                style = button1Style
            )
        }
        // The decline action is styled text rather than a button. Because the clickable modifier
        // comes after the padding, only the inner text area responds to taps, not the 16.dp side
        // margins or the 32.dp bottom margin.
        Text(
            text = AnnotatedString(stringResource(id = R.string.decline)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClickDecline() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}
