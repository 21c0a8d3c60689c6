/*
 * Builds a confirm-report dialog: a title, an explanation, a filled report button and a text
 * cancel button, stacked in one rounded surface. Nothing is remembered here; each button only
 * forwards to its callback. The dialog stays on screen after either callback until the caller
 * stops composing it.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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

/**
 * Asks to confirm reporting comment [messageId] of event [eventId]. Report sends it; cancel, a back
 * press or a tap outside close the dialog.
 */
@Composable
fun EventDiscussionReportMessageDialog(
    messageId: Long,
    eventId: Long,
    onClickReport: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // Nothing here hides the dialog itself. onDismissRequest only calls onClickCancel, and the
    // caller must drop this composable for the dialog to close.
    Dialog(onDismissRequest = onClickCancel) {
        Surface(shape = shapeLarge, color = color01) {
            Column {
                Text(
                    text = stringResource(id = R.string.event_discussion_report_message_title),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                    style = heading2Style
                )
                Text(
                    text = stringResource(id = R.string.event_discussion_report_message_content),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                    style = caption1Style.copy(color = color34)
                )
                // fillMaxWidth comes before padding, so the 16 dp side insets are taken inside the
                // full width, and the button ends up 32 dp narrower than the surface. The texts
                // above put padding first, with the same visible result.
                Button(
                    onClick = onClickReport,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16)
                ) {
                    Text(text = stringResource(id = R.string.event_discussion_report_message_confirm))
                }
                // The 8 dp padding on every side insets the cancel button's tap area and leaves a
                // smaller bottom margin than the 16 dp steps above it.
                TextButton(
                    onClick = onClickCancel,
                    modifier = Modifier.fillMaxWidth().padding(8.dp)
                ) {
                    Text(text = stringResource(id = R.string.cancel), style = caption1Style.copy(color = color34))
                }
            }
        }
    }
}
