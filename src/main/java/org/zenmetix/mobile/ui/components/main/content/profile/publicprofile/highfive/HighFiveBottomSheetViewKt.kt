/*
 * Builds the content of a high-five bottom sheet: an illustration, a centred title and
 * description, a filled confirm button and a text-only dismiss action. The composable holds no
 * state beyond a remembered interaction source, so all behaviour comes from the two callbacks the
 * host passes in. The confirm button calls the first callback and tapping the dismiss text calls
 * the second. A private preview renders the sheet with no-op callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.highfive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Stateless, so the caller decides what each action does; each callback runs only when its own
 * element is clicked.
 */
@Composable
fun HighFiveBottomSheet(
    onClickPositive: () -> Unit,
    onClickDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before fillMaxWidth, so the image's width is the column width minus 64dp,
        // for example 296dp in a 360dp-wide sheet.
        Image(
            painter = painterResource(id = R.drawable.ic_low_five),
            contentDescription = "",
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(id = R.string.high_five_bottom_sheet_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(id = R.string.high_five_bottom_sheet_description),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // Button applies its shape and container colour inside this modifier chain, so the visible
        // button is the full width minus 16dp on each side. The 32dp top padding separates it from
        // the description.
        Button(
            onClick = onClickPositive,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(id = R.string.high_five_bottom_sheet_positive_button_text),
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth(),
                style = body1Style.copy(color = color01, textAlign = TextAlign.Center)
            )
        }
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on every pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Padding is applied before clickable, so taps in the 16dp side margins and the 32dp
        // bottom margin do not trigger dismiss. With indication set to null, the text shows no
        // ripple when tapped.
        Text(
            text = stringResource(id = R.string.high_five_bottom_sheet_negative_button_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClickDismiss
                ),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Renders only in the IDE preview, with empty lambdas so nothing happens on click.
 */
@Preview
@Composable
private fun HighFiveBottomSheetPreview() {
    HighFiveBottomSheet(
        onClickPositive = {},
        onClickDismiss = {}
    )
}
