/*
 * Shows a not-found notice as a dialog: a color09 backdrop with an image, then a rounded white
 * card holding a title, a text and one button. Every way of closing it calls the optional
 * callback. With a null callback, those paths do nothing and the dialog stays until the caller
 * removes it. The preview below composes it with an empty callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.noaccess

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Shown instead of an event that no longer exists (the server answered "not found"). As with
 * [UserNotEventTargetDialogView], every way of closing it (outside tap, back press, button) calls
 * [callback], and the caller stops composing it there.
 */
@Composable
fun NoFoundEventDialogView(callback: (() -> Unit)?) {
    // dismissOnBackPress = true is the default. Outside taps also reach onDismissRequest, because
    // dismissOnClickOutside keeps its default of true.
    Dialog(
        onDismissRequest = { callback?.invoke() },
        properties = DialogProperties(dismissOnBackPress = true)
    ) {
        // A back press caught here runs the same callback as the button. With a null callback, the
        // press is consumed and nothing happens.
        BackHandler {
            callback?.invoke()
        }
        // fillMaxSize lets the backdrop take all the space the dialog window gives it. The image
        // and the card are centred horizontally on it.
        Column(
            Modifier
                .fillMaxSize()
                .background(color09, shape = RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_unauthorized),
                contentDescription = "",
                modifier = Modifier.padding(top = 48.dp)
            )
            // Padding comes first, so the 16 dp margin stays outside the card. clip then rounds
            // the white background with shapeLarge, even though the background itself is given a
            // rectangle.
            Column(
                Modifier
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01, RectangleShape)
            ) {
                Text(
                    text = stringResource(R.string.no_found_event_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    style = heading1Style.copy(textAlign = TextAlign.Center)
                )
                Text(
                    text = stringResource(R.string.no_found_event_dialog_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
                )
                // The button's 16 dp padding keeps it inside the card's rounded edges. Its label
                // adds another 8 dp around the text.
                Button(
                    onClick = { callback?.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color23)
                ) {
                    // The label reuses the unauthorized dialog's button string, so both dialogs
                    // show the same wording.
                    Text(
                        text = stringResource(R.string.unauthorized_dialog_button),
                        modifier = Modifier.padding(8.dp),
                        style = body1Style.copy(color = color01)
                    )
                }
            }
        }
    }
}

/**
 * Preview only. The empty callback makes every close action in the preview do nothing.
 */
@Preview
@Composable
private fun NoFoundEventDialogViewPreview() {
    NoFoundEventDialogView(callback = {})
}
