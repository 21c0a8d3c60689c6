/*
 * Draws a rounded card asking the user to allow notifications: a centered title, two grey
 * captions, a full-width button and a tappable cancel line, stacked in one Column in that order.
 * The composable holds no state. Both actions go straight to the caller through onClickShowAsk and
 * onClickCancel, and the caller's modifier sizes and places the whole card.
 */
package org.zenmetix.mobile.ui.components.push

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun OpenMenuPermissionDialog(
    modifier: Modifier,
    onClickCancel: () -> Unit,
    onClickShowAsk: () -> Unit
) {
    // The background with the 24dp rounded shape is chained after the caller's modifier, so any
    // padding the caller adds sits outside the colored card.
    Column(
        modifier = modifier
            .background(
                color = color01,
                shape = RoundedCornerShape(24.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title sets TextAlign.Center both as a parameter and inside its style. Each child
        // pads 16dp on the sides, and fillMaxWidth lets the centering use the whole card width
        // rather than the width of the text itself.
        Text(
            text = stringResource(R.string.need_permission),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(
                    fraction = 1f
                ),
            textAlign = TextAlign.Center,
            style = heading1Style.copy(textAlign = TextAlign.Center)
        )

        // Both captions share one look, the caption style recolored with color34, with 16dp above
        // each so the two paragraphs stand apart.
        Text(
            text = stringResource(id = R.string.push_dialog_description_1),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(
                    fraction = 1f
                ),
            textAlign = TextAlign.Center,
            style = caption1Style.copy(color = color34),
        )

        Text(
            text = stringResource(id = R.string.push_dialog_description_2),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(
                    fraction = 1f
                ),
            textAlign = TextAlign.Center,
            style = caption1Style.copy(color = color34),
        )


        // Here fillMaxWidth comes before padding. The button first takes the full width, and the
        // padding then insets the drawn button by 16dp per side, leaving 32dp above it and 16dp
        // below.
        Button(
            onClick = onClickShowAsk,
            modifier = Modifier
                .fillMaxWidth(
                    fraction = 1f
                ).padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ), // Add some padding rom text
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
            content = {
                Text(text = stringResource(R.string.push_dialog_show_ask))
            }
        )

        // The cancel action is plain text wrapped in an AnnotatedString with no spans, not a
        // Button. clickableNoIndication is chained after padding, so it acts on the inset area and
        // not on the 8dp above or 32dp below.
        Text(
            text = AnnotatedString(stringResource(R.string.cancel)),
            modifier = Modifier
                .fillMaxWidth(
                    fraction = 1f
                )
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                )
                .clickableNoIndication(onClick = { onClickCancel() }),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )

    }
}

/**
 * Renders the dialog with no-op callbacks. Modifier is passed explicitly because the parameter has
 * no default.
 */
@Preview
@Composable
fun OpenMenuPermissionDialogPreview() {
    OpenMenuPermissionDialog(
        onClickCancel = {},
        onClickShowAsk = {},
        modifier = Modifier
    )
}
