/*
 * Builds the body of a bottom sheet from the event_maximum_* strings and offers two actions: a
 * full-width button that calls onClickParticipateEvent and, below it, a text row that calls
 * onClickDismiss. The layout follows the list-is-full sheet in this package, with an edge-to-edge
 * illustration, a centered heading and caption, and 16.dp side padding set on each child. It ends
 * with a 36.dp Spacer rather than button bottom padding because the dismiss row follows the
 * button. No state is held; each callback is only forwarded.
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

// Button content of the "maximum participants" bottom sheet
internal val EventMaximumParticipantLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(id = R.string.components_events_commonBottomSheet_EventMaximumParticipant_label),
        style = body1Style.copy(color = color01)
    )
}

/**
 * The callbacks are never combined: tapping the primary button does not call onClickDismiss, so if
 * the sheet should close after participating, the caller must close it.
 */
@Composable
fun EventMaximumParticipantBottomSheet(
    onClickParticipateEvent: () -> Unit,
    onClickDismiss: () -> Unit
) {
    Surface(
        shape = shapeLarge,
        color = color01
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_event_no_capacity),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            )
            Text(
                text = stringResource(id = R.string.event_maximum_capacity),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 32.dp
                    )
                    .fillMaxWidth(),
                style = heading2Style.copy(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(id = R.string.event_maximum_participants),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    )
                    .fillMaxWidth(),
                style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
            )
            // The button has no bottom padding; the 8.dp top padding on the dismiss row below sets
            // the gap between the two actions.
            Button(
                onClick = onClickParticipateEvent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color23)
                , content = EventMaximumParticipantLabel
            )
            // clickable is placed on the 48.dp-high Box rather than on the Text, so the whole
            // full-width row is the tap area, not just the glyphs; contentAlignment centers the
            // Text vertically within that height.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The call is made inside a lambda rather than by passing onClickDismiss
                        // directly; both ways give the same result.
                        onClickDismiss()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label reuses the sign_out_cancel string resource. Wrapping it in
                // AnnotatedString adds no spans, so it renders as plain text in color21.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = AnnotatedString(stringResource(id = R.string.sign_out_cancel)),
                    style = body1Style.copy(
                        color = color21,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // This Spacer supplies the bottom space of the sheet, since the Box above has no
            // bottom padding.
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}

/**
 * The preview uses no-op callbacks, so neither action has any effect in the preview pane.
 */
@Preview(showBackground = true)
@Composable
private fun EventMaximumParticipantBottomSheetPreview() {
    EventMaximumParticipantBottomSheet(
        onClickParticipateEvent = {},
        onClickDismiss = {}
    )
}
