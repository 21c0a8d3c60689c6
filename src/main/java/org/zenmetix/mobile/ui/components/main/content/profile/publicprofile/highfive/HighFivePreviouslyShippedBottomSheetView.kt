/*
 * Renders a full-width sheet body that confirms a high five was sent: an illustration, a centered
 * title, a muted centered caption and a full-width close button. It holds no state. Its only input
 * is the dismiss callback, which the button calls directly, so the caller decides when the sheet
 * is hidden. Text comes from string resources, and colors, shapes and typography come from the
 * shared theme objects.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.highfive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Stateless, so recomposing it has no side effects, and onClickDismiss runs on each tap of the
 * button.
 */
@Composable
fun HighFivePreviouslyShippedBottomSheet(onClickDismiss: () -> Unit) {
    // The opaque background spans the full width with square corners, so any rounding of the
    // sheet's edges must come from the container that hosts it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape),
    ) {
        // Padding comes before fillMaxWidth, so the image fills only what is left inside the 32 dp
        // inset, which is the parent width minus 64 dp.
        Image(
            painter = painterResource(id = R.drawable.img_hf_sent),
            contentDescription = "",
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth(),
        )
        Text(
            text = stringResource(id = R.string.hf_sent_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(textAlign = TextAlign.Center),
        )
        // Copying the caption style overrides only color and alignment, so font and size still
        // follow the shared style.
        Text(
            text = stringResource(id = R.string.hf_sent_text),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        // Here fillMaxWidth comes before padding, so the padding sits inside the button's
        // full-width bounds. The visible button ends up 32 dp narrower than the sheet, with 32 dp
        // of space above and below it.
        Button(
            onClick = onClickDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.hf_sent_close),
                    style = heading1Style,
                )
            }
        )
    }
}

/**
 * Uses a no-op callback, so tapping the button in the preview does nothing.
 */
@Preview
@Composable
fun HighFivePreviouslyShippedBottomSheetPreview() {
    HighFivePreviouslyShippedBottomSheet(
        onClickDismiss = {},
    )
}
