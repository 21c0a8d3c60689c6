/*
 * Builds the body of a bottom sheet from the event_participants_* strings: an edge-to-edge
 * illustration, a centered heading and caption, and one full-width button. The button's label is
 * the shared EventListOfParticipantsIsFullLabel lambda, and the button calls onClickDismiss, the
 * only callback. The composable holds no state, so closing the sheet is up to the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.bottomsheet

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

// Button content of the "list of participants is full" bottom sheet
internal val EventListOfParticipantsIsFullLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(id = R.string.components_events_commonBottomSheet_EventListOfParticipantsIsFull_label),
        style = body1Style.copy(color = color01)
    )
}

/**
 * The Column sets no padding, so each child adds its own 16.dp start and end padding; only the
 * image omits them and spans the full Surface width.
 */
@Composable
fun EventListOfParticipantsIsFullBottomSheet(
    onClickDismiss: () -> Unit
) {
    Surface(
        shape = shapeLarge,
        color = color01
    ) {
        // CenterHorizontally only affects children narrower than the column; every child here
        // fills the width, so the text is centered by TextAlign.Center instead.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_event_participants_list_is_full),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            )
            Text(
                text = stringResource(id = R.string.event_participants_full),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 32.dp
                    )
                    .fillMaxWidth(),
                style = heading2Style.copy(
                    textAlign = TextAlign.Center
                )
            )
            // The caption sits 16.dp below the heading and uses color34, which sets it apart from
            // the heading style.
            Text(
                text = stringResource(id = R.string.event_participants_list_is_full),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    )
                    .fillMaxWidth(),
                style = caption1Style.copy(
                    color = color34,
                    textAlign = TextAlign.Center
                )
            )
            // content receives the RowScope lambda declared above, whose type matches Button's
            // content parameter, so the label is shared without wrapping. The 32.dp bottom padding
            // is the last space in the sheet.
            Button(
                onClick = onClickDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 32.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23
                )
                , content = EventListOfParticipantsIsFullLabel
            )
        }
    }
}

/**
 * showBackground draws a backdrop behind the Surface in the preview pane; the dismiss callback is
 * a no-op.
 */
@Preview(showBackground = true)
@Composable
private fun EventListOfParticipantsIsFullBottomSheetPreview() {
    EventListOfParticipantsIsFullBottomSheet(
        onClickDismiss = {}
    )
}
