/*
 * Lays out a stateless confirmation sheet with a centred title, a centred explanatory caption, a
 * full-width filled button and a tappable text line, stacked top to bottom. Taps go straight to
 * the two callbacks the caller supplies, so any state, such as whether the sheet stays visible or
 * edits are dropped, lives with the caller. The button label is not defined here but read from the
 * shared lambda in ComposableSingletonsDiscardChangesBottomSheetViewKt.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Holds no state of its own. Each tap calls one of the two callbacks, and the caller must also
 * close the sheet, because nothing here hides it.
 */
@Composable
fun DiscardChangesBottomSheet(
    onClickDiscardChanges: () -> Unit,
    onClickCancel: () -> Unit
) {
    // The sheet background is color01, which is also the colour of the button label, so that text
    // stays readable only on the button's color23 container.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            text = stringResource(id = R.string.data_not_saved),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            text = stringResource(id = R.string.not_saved_changes_description),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // The label comes from the shared buttonContent lambda, so changing the button text means
        // editing that file. fillMaxWidth comes before padding, so the button spans the sheet
        // minus 16dp on each side.
        Button(
            onClick = onClickDiscardChanges,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            ),
            content = ComposableSingletonsDiscardChangesBottomSheetViewKt.buttonContent
        )
        // Padding is applied before clickableNoIndication, so the 16dp sides and the 32dp bottom
        // lie outside the tap area. A tap runs onClickCancel once.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                )
                .clickableNoIndication { onClickCancel() },
            text = AnnotatedString(stringResource(id = R.string.continue_edit)),
            style = body1Style.copy(color = color15, textAlign = TextAlign.Center),
        )
    }
}

/**
 * Renders the sheet with empty callbacks, so taps in the preview do nothing.
 */
@Preview
@Composable
fun DiscardChangesBottomSheetPreview() {
    DiscardChangesBottomSheet({}, {})
}
