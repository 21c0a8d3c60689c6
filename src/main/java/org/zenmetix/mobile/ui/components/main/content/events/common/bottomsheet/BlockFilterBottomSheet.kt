/*
 * Draws the static content of a bottom sheet: an illustration, a centered heading, two centered
 * caption paragraphs and a full-width acknowledge button, stacked in one Column on a Surface
 * shaped by shapeTopRounded. The composable keeps no state, and its single interaction is the
 * button, which calls onClickDismiss, so hiding the sheet is left entirely to the caller. Vertical
 * spacing comes only from the top padding on each child plus the button's bottom padding.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded

/**
 * Takes only the dismiss callback; every text comes from a string resource, so the sheet has no
 * data inputs to vary.
 */
@Composable
internal fun BlockFilterBottomSheet(
    onClickDismiss: () -> Unit,
) {
    // The Column's 16.dp horizontal padding insets every child at once, which is why none of the
    // children below set start or end padding of their own.
    Surface(
        shape = shapeTopRounded,
        color = color01,
        content = {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The image is stretched to the full inset width, with a 32.dp gap separating it
                // from the top edge of the Surface.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    painter = painterResource(id = R.drawable.ic_endorphins),
                    contentDescription = "",
                )
                // fillMaxWidth is what makes TextAlign.Center visible: without it the Text would
                // wrap its content, and centering would act only inside that narrow box.
                Text(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.components_events_commonBottomSheet_BlockFilterBottomSheet_text),
                    style = heading2Style.copy(
                        textAlign = TextAlign.Center,
                    ),
                )
                // The two captions are separate Text calls with identical style and a 16.dp gap
                // above each, so changing the style of one leaves the other untouched.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.components_events_commonBottomSheet_BlockFilterBottomSheet_description1),
                    style = caption1Style.copy(
                        color = color34,
                        textAlign = TextAlign.Center,
                    ),
                )
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.components_events_commonBottomSheet_BlockFilterBottomSheet_description2),
                    style = caption1Style.copy(
                        color = color34,
                        textAlign = TextAlign.Center,
                    ),
                )
                // The button's text uses color01, the same color as the Surface background, on a
                // color23 container; the 34.dp bottom padding is the only space between the button
                // and the bottom of the sheet.
                Button(
                    onClick = onClickDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp, bottom = 34.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23),
                    content = {
                        Text(
                            modifier = Modifier.padding(8.dp),
                            text = stringResource(id = R.string.components_events_commonBottomSheet_BlockFilterBottomSheet_actionAcknowledge),
                            style = body1Style.copy(color = color01)
                        )
                    }
                )
            }
        },
    )
}

/**
 * The preview passes a no-op callback, so tapping the button does nothing in the preview pane.
 */
@Composable
@Preview
private fun BlockFilterBottomSheetPreview() {
    BlockFilterBottomSheet(
        onClickDismiss = {},
    )
}
