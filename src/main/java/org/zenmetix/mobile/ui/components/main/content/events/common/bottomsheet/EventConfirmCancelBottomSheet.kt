/*
 * Shows a confirmation sheet that either cancels an event or restores a cancelled one, depending
 * on the `cancelled` flag. The flag picks the title, explanation and confirm label from paired
 * string resources. It is passed back unchanged to onClickCancelEvent when the confirm button is
 * pressed, so the caller decides which action to run. The abort text calls onClickDismiss. The
 * composable keeps no state of its own, so hiding the sheet after either callback is up to the
 * caller.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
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
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Every string shown is chosen by `cancelled`, and the two lambdas are the only way to act on the
 * sheet. For example, cancelled = true shows the uncancel title, explanation and confirm label,
 * and confirming calls onClickCancelEvent(true).
 */
@Composable
fun EventConfirmCancelBottomSheet(
    cancelled: Boolean,
    onClickDismiss: () -> Unit,
    onClickCancelEvent: (Boolean) -> Unit
) {
    Surface(
        shape = shapeLarge,
        color = color01
    ) {
        Column {
            // The title and the explanation below it share the same 16dp side margins and centred
            // text, so both read as one block.
            Text(
                text = stringResource(
                    id = if (cancelled) R.string.dialog_cancel_event_uncancel else R.string.dialog_cancel_event_cancel
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = heading2Style.copy(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(
                    id = if (cancelled) R.string.dialog_cancel_event_explanation_uncancelled else R.string.dialog_cancel_event_explanation
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
            )
            // The callback receives the state the sheet was opened with, not the state it should
            // change to. A caller wanting the target state must invert the value itself.
            Button(
                onClick = { onClickCancelEvent.invoke(cancelled) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp
                    ),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color14
                )
            ) {
                Text(
                    text = stringResource(
                        id = if (cancelled) R.string.dialog_cancel_event_uncancel_confirm else R.string.dialog_cancel_event_cancel_confirm
                    ),
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(
                        color = color15
                    )
                )
            }
            // The padding comes before height in the chain, so the 48dp height applies to the area
            // inside the padding. The row therefore takes 16 + 48 + 48 = 112dp vertically, with
            // the abort text centred in the 48dp part.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top=16.dp,
                        end=16.dp,
                        bottom = 48.dp
                    )
                    .height(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The plain string is wrapped in an AnnotatedString with no added styling spans.
                // Tapping it only calls onClickDismiss and passes no event state.
                Text(
                    text = AnnotatedString(stringResource(id = R.string.dialog_cancel_abort)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickableNoIndication { onClickDismiss() },
                    style = body1Style.copy(
                        color = color21,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * The preview renders only the cancelled = true variant with no-op callbacks, so it shows the
 * uncancel strings and never the cancel ones.
 */
@Preview
@Composable
fun EventEventConfirmCancelBottomSheetPreview() {
    EventConfirmCancelBottomSheet(true, {}, {})
}
