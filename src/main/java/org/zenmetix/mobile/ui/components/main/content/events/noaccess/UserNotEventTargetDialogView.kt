/*
 * Shows a full-window notice that the user has no access to an event, with a tinted logo behind a
 * rounded card that holds an icon, three centred texts and one button. The dialog only signals the
 * caller: back press, a dismiss request and the button all call the optional callback. It stays
 * composed until the caller stops emitting it, so a null callback leaves every one of these
 * actions without effect.
 */
package org.zenmetix.mobile.ui.components.main.content.events.noaccess

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The callback is nullable, and each use goes through a safe call, so passing null only turns off
 * every dismissal path; nothing else changes.
 */
@Composable
fun UserNotEventTargetDialogView(callback: (() -> Unit)?) {
    // dismissOnBackPress is set, but usePlatformDefaultWidth keeps its default, so the dialog
    // window takes the platform's default dialog width rather than the full screen width.
    Dialog(
        onDismissRequest = { callback?.invoke() },
        properties = DialogProperties(dismissOnBackPress = true)
    ) {
        // Handles back presses inside the dialog's own composition and routes them to the same
        // callback as the button and the dismiss request.
        BackHandler {
            callback?.invoke()
        }
        // Fills the dialog window with color09, so the scrim behind it does not show through
        // anywhere inside that window.
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    color09,
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_unauthorized),
                contentDescription = "",
                modifier = Modifier.padding(top = 48.dp)
            )
            // Fixed 64dp gap between the top icon and the card area below it.
            Spacer(Modifier.height(64.dp))
            // The Box wraps its largest child, in practice the card, so the logo is placed
            // relative to the card's bounds and drawn first, underneath it.
            Box(Modifier.wrapContentSize()) {
                // Tinted logo in the bottom-right corner behind the card
                Image(
                    painter = painterResource(R.drawable.ic_logo_green),
                    contentDescription = "",
                    modifier = Modifier
                        .width(181.dp)
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 32.dp),
                    colorFilter = ColorFilter.tint(color10)
                )
                // Padding comes before clip and background, so the white rounded card sits 16dp in
                // from the sides and 96dp (16 + 80) above the Box's bottom edge; that bottom gap
                // leaves the lower part of the logo visible under the card.
                Column(
                    Modifier
                        .padding(16.dp)
                        .padding(bottom = 80.dp)
                        .align(Alignment.Center)
                        .clip(shapeLarge)
                        .background(
                            color01,
                            RectangleShape
                        )
                ) {
                    // Fills the card width, so the icon is centred horizontally, with 16dp above
                    // and below it.
                    Image(
                        painter = painterResource(R.drawable.ic_no_access),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    )
                    // The heading gets padding on all four sides, which together with the icon's
                    // bottom padding puts 32dp between the icon and the title.
                    Text(
                        text = stringResource(R.string.unauthorized_dialog_title),
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = heading1Style.copy(textAlign = TextAlign.Center)
                    )
                    // This text and the next one use the same caption style, colour and padding;
                    // only the string resource differs.
                    Text(
                        text = stringResource(R.string.unauthorized_dialog_text),
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        textAlign = TextAlign.Center,
                        style = caption1Style.copy(color = color34)
                    )
                    Text(
                        text = stringResource(R.string.unauthorized_dialog_description),
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        textAlign = TextAlign.Center,
                        style = caption1Style.copy(color = color34)
                    )
                    // Clicking calls the same callback as the dismiss paths, so the button and
                    // dismissal cannot be told apart by the caller.
                    Button(
                        onClick = { callback?.invoke() },
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        shape = shapeMedium,
                        colors = ButtonDefaults.buttonColors(containerColor = color23),
                        content = {
                            Text(
                                text = stringResource(R.string.unauthorized_dialog_button),
                                Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontWeight = FontWeight.W400,
                                    fontSize = 16.sp,
                                    lineHeight = 24.sp,
                                    color = color01
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * The preview passes an empty non-null lambda, so the button and back press do nothing when they
 * are used.
 */
@Preview
@Composable
private fun UserNotEventTargetDialogViewPreview() {
    UserNotEventTargetDialogView(callback = {})
}
