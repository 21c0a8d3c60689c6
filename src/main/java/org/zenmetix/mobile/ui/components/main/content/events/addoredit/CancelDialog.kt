/*
 * Shows a modal confirmation for abandoning adding or editing an event, and reports the user's
 * choice through two callbacks without holding any state. The caller decides when the dialog is
 * shown and what each callback does. The composable itself only switches its wording on isEditing.
 * The filled button calls closeDialogAndBack and the text link under it calls closeDialog, so in
 * both cases the caller must remove the dialog from composition. The last function renders it in
 * editing mode with callbacks that do nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * isEditing changes only text: the heading, the caption and the link label each pick an editing or
 * an adding variant. The icon, the button label, the colours and the layout are the same in both
 * modes.
 */
@Composable
fun CancelDialog(
    closeDialog: () -> Unit,
    closeDialogAndBack: () -> Unit,
    isEditing: Boolean
) {
    // Neither back press nor an outside tap closes this dialog, because onDismissRequest is empty
    // and dismissOnBackPress is false. It closes only through the two actions below. Turning off
    // the platform width lets the content below cover the whole window.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // This full-size column paints a translucent scrim (color21 at 0.33 alpha) over the window
        // and centres the card in it, so the dialog still looks centred even though the platform
        // width is off.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(color21.copy(alpha = 0.33f))
        ) {
            // The card sets no width of its own, so its fillMaxWidth children stretch it to the
            // window width minus 16dp on each side. Padding comes before clip and background, so
            // that margin stays outside the rounded white surface.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01)
            ) {
                // The empty contentDescription keeps the icon out of accessibility services, so
                // the heading below carries the meaning.
                Image(
                    painterResource(id = R.drawable.ic_attention_empty),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            top = 48.dp
                        )
                        .size(
                            90.dp
                        )
                )
                // The heading centres its text through its style, while the caption below passes
                // textAlign as a parameter; both give centred lines across the full card width.
                Text(
                    text = if (isEditing) {
                        "Czy na pewno chcesz porzucić proces edytowania wydarzenia?"
                    } else {
                        "Czy na pewno chcesz porzucić proces dodawania wydarzenia?"
                    },
                    style = heading1Style.copy(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp
                        )
                        .fillMaxWidth()
                )
                // In editing mode the caption puts an extra question sentence before the shared
                // warning sentence, so it is longer than in adding mode.
                Text(
                    text = if (isEditing) {
                        "Na pewno chcesz wyjść bez zapisania zmian? " +
                                "Wszystkie wprowadzone przez Ciebie zmiany zostaną utracone."
                    } else {
                        "Wszystkie wprowadzone przez Ciebie zmiany zostaną utracone."
                    },
                    style = caption1Style.copy(color = color34),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp,
                        )
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                // This is the discarding action: it calls closeDialogAndBack, which leaves both
                // hiding the dialog and leaving the screen to the caller. Its 32dp top padding
                // separates it from the caption, and its 16dp bottom padding separates it from the
                // link.
                Button(
                    onClick = { closeDialogAndBack() },
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color23,
                        disabledContainerColor = color16
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 32.dp,
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                ) {
                    Text(
                        text = "Porzuć zmiany",
                        style = body1Style.copy(
                            color = color01
                        ),
                        modifier = Modifier
                            .padding(8.dp)
                    )
                }
                // The secondary action is plain text that clickableNoIndication makes tappable
                // without a visual indication. It calls only closeDialog. Because the click
                // modifier comes after the padding, the tap area is the text box inside the
                // padding and does not include the 32dp bottom margin.
                Text(
                    text = AnnotatedString(if (isEditing) "Kontynuuj edytowanie" else "Kontynuuj dodawanie"),
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 32.dp
                        )
                        .clickableNoIndication { closeDialog() }
                )
            }
        }
    }
}

/**
 * Renders the dialog in editing mode with no-op callbacks, so neither action closes it here.
 */
@Composable
fun CancelDialogPreview() {
    CancelDialog(
        closeDialog = { },
        closeDialogAndBack = { },
        isEditing = true
    )
}
