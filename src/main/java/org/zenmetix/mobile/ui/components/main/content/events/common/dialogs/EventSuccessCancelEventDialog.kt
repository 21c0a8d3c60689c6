/*
 * Shows a full-screen modal confirming that an event was canceled, with a success image, a message
 * and an OK button that reports back through onClickClose. The status decides which message
 * appears and whether an extra caption is shown. The dialog keeps no state of its own, so the
 * caller decides when it is shown and removed.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.event.model.EventStatus
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun EventSuccessCancelEventDialog(
        status: EventStatus?,
        onClickClose: () -> Unit
) {
    // True only for CANCELED_PUBLISHED or PUBLISHED. A null or any other status gives false, which
    // selects the plain cancel message and hides the extra caption.
    val canceledPublished = status == EventStatus.CANCELED_PUBLISHED || status == EventStatus.PUBLISHED

    // The dismiss request handler does nothing, so the dialog leaves the screen only when the
    // caller stops composing it, for example after onClickClose.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = true)) {
        // Fills the whole window with a translucent tint and centers the card and button
        // vertically.
        Column(
                modifier = Modifier.fillMaxSize().background(color21.copy(alpha = 0.2f), RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping before the background makes the card's corners follow shapeLarge even
            // though the background itself is drawn as a rectangle.
            Column(
                    modifier = Modifier.padding(16.dp)
                            .clip(shapeLarge)
                            .background(color01, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                Image(painter = painterResource(R.drawable.img_sucess), contentDescription = "", modifier = Modifier.fillMaxWidth(1f))

                // With status PUBLISHED this shows the publish-cancel message; with null it falls
                // back to the plain cancel message.
                Text(text = stringResource(if (canceledPublished) R.string.cancel_publish_event_success_dialog_message else R.string.cancel_event_success_dialog_message),
                        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                        style = heading1Style.copy(textAlign = TextAlign.Center))

                // The extra caption appears only when the event was published.
                if (canceledPublished) {
                    Text(text = stringResource(R.string.cancel_dialog_message_send_again),
                            modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center))
                }
            }

            // The button is a sibling of the card in the outer column, so it appears below the
            // card rather than inside it.
            Button(
                    onClickClose,
                    modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23),
                    content = buttonContent
            )
        }
    }
}

/**
 * A top-level lambda, so every dialog passes the same button content object.
 */
private val buttonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.all_ok),
            style = body1Style.copy(color = color01),
            modifier = Modifier.padding(8.dp))
}

/**
 * Uses PUBLISHED so that the preview shows both the publish message and the caption.
 */
@Preview
@Composable
fun EventSuccessCancelEventViewPreview() {
    EventSuccessCancelEventDialog(status = EventStatus.PUBLISHED, onClickClose = {})
}
