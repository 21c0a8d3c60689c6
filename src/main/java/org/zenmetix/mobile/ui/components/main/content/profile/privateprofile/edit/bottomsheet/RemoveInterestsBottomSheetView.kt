/*
 * Renders a stateless Compose bottom sheet that asks the user to confirm removing interests. A
 * full-width column on color01 stacks a decorative image, a centered title and description, a
 * filled button wired to onClickBack, and tappable text wired to onClickRemove. The sheet keeps no
 * state of its own, so the caller decides what each callback does and when the sheet is dismissed.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet.ComposableSingletonsRemoveInterestsBottomSheetViewKt.Companion.buttonContent as removeInterestsButtonContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun RemoveInterestsBottomSheet(
    onClickBack: () -> Unit,
    onClickRemove: () -> Unit
) {
    // Every child fills the width, so Alignment.Start has no visible effect, and the centering
    // comes from each text's TextAlign.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(color01),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.bottom_sheet),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 24.dp)
        )
        // The horizontal padding is applied before fillMaxWidth, so the text fills the width that
        // remains after the 16dp insets on each side.
        Text(
            text = stringResource(id = R.string.remove_interests_title),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp
                )
                .fillMaxWidth(1f),
            style = heading2Style.copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(id = R.string.remove_interests_description),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(1f),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center)
        )
        // The padding comes after fillMaxWidth, so it sits outside the button's colored shape. On
        // a 360dp-wide sheet, the button is 360 − 16 − 16 = 328dp wide.
        Button(
            onClick = onClickBack,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            )
        ) {
            // The button's label comes from the imported removeInterestsButtonContent composable
            // rather than being defined here.
            removeInterestsButtonContent()
        }
        // Remove is shown as plain text rather than as a second button. clickableNoIndication
        // comes after padding, so only the inner area responds to taps, not the 16dp side margins
        // or the 32dp bottom margin.
        Text(
            text = AnnotatedString(stringResource(id = R.string.remove_interests_remove)),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                )
                .clickableNoIndication(onClick = { onClickRemove() }),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Renders the sheet with no-op callbacks so it can be shown in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun RemoveInterestsBottomSheetPreview() {
    RemoveInterestsBottomSheet(
        onClickBack = {},
        onClickRemove = {}
    )
}
