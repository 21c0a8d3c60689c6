/*
 * Shows a modal dialog confirming that a discussion message was reported, with a title, an
 * explanatory caption and one full-width button. Pressing the button and dismissing the dialog
 * (back press or tap outside) both call the same onClickCancel. The dialog keeps no state of its
 * own, so the caller hides it by no longer composing it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun EventDiscussionReportMessageSentDialog(
    onClickCancel: () -> Unit,
) {
    // onDismissRequest only reports the dismissal; the dialog stays on screen until the caller
    // stops composing this function.
    Dialog(
        onDismissRequest = onClickCancel
    ) {
        // The Surface supplies the rounded shape and background, since the Dialog window draws no
        // container itself.
        Surface(
            shape = shapeLarge,
            color = color01
        ) {
            Column(
                modifier = Modifier
            ) {
                // The title and body use 16dp start, top and end padding but no bottom padding;
                // the gap below the body comes from the button's 16dp padding on all sides.
                Text(
                    text = stringResource(id = R.string.event_discussion_reported_message),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                        )
                        .fillMaxWidth(),
                    style = heading2Style
                )
                // copy swaps only the colour, keeping caption1Style's font settings.
                Text(
                    text = stringResource(id = R.string.event_discussion_reported_message_content),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                        )
                        .fillMaxWidth(),
                    style = caption1Style.copy(color = color34)
                )
                // Because padding follows fillMaxWidth, the button takes the full row width and
                // its visible area is inset 16dp on each side.
                Button(
                    onClick = onClickCancel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color23,
                        disabledContainerColor = color16
                    )
                ) {
                    Text(text = stringResource(id = R.string.event_discussion_dismiss_report_message_sent))
                }
            }
        }
    }
}

@Preview
@Composable
fun EventDiscussionReportMessageSentDialogPreview() {
    // The empty trailing lambda fills onClickCancel, so the preview button does nothing.
    EventDiscussionReportMessageSentDialog {}
}
