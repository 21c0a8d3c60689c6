/*
 * Draws the content of the map question sheet: an illustration, a centred title and subtitle, a
 * full-width button and a cancel link, stacked in one column. It keeps no state. In this package
 * MapViewBottomSheet is its caller; it passes show_me as buttonText, sends agreement true from the
 * button and false from the link, and hides the sheet before either answer.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

/**
 * Default label, used when buttonText is null. It has the same padding, full width, centring and
 * style as the custom label below, so only the wording differs.
 */
private val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.turnOffServices), modifier = Modifier.padding(8.dp).fillMaxWidth(), textAlign = TextAlign.Center, style = body1Style.copy(color = color01)) }

/**
 * Asks whether the user should be visible on the map. [onClick] is the sheet's button ("Turn off"
 * unless [buttonText] says otherwise), [onClose] the text link under it. Nothing here closes the
 * sheet; both choices go to the caller.
 */
@Composable
fun MapQuestionAccessToMapBottomSheet(
    onClick: () -> Unit,
    onClose: () -> Unit,
    buttonText: String? = null,
) {
    // The column paints color01 on a plain rectangle. Any outer shape comes from the
    // ModalBottomSheet that hosts this content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the width, unlike the picture in the visibility sheet, which keeps its own size.
        Image(
            painter = painterResource(id = R.drawable.map_question_1),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        Text(
            text = stringResource(id = R.string.mapManagement),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(id = R.string.map_info_welcome_subtitle2),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16)
        ) {
            // A null buttonText falls back to buttonLambda. Any non-null string replaces the label
            // text, and the styling stays the same.
            if (buttonText == null) {
                buttonLambda()
            } else {
                Text(buttonText, modifier = Modifier.padding(8.dp).fillMaxWidth(), textAlign = TextAlign.Center, style = body1Style.copy(color = color01))
            }
        }
        // clickableNoIndication makes the cancel text tappable without a ripple. Its 32 dp bottom
        // padding is the last spacing in the sheet.
        Text(
            text = AnnotatedString(stringResource(id = R.string.general_cancel)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onClose() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}
