/*
 * Builds the content of a bottom sheet that reports an error in the notification center's
 * clear-all action. It stacks an illustration, a centred title, a grey subtitle and one full-width
 * button inside a rounded surface. The button's label comes from errorClearAllBottomSheetLambda at
 * the end of the file. Tapping the button only calls onClickDismiss.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Holds no state and never closes itself. The caller owns the sheet's visibility and must hide it
 * inside onClickDismiss, which is the only way out the content offers.
 */
@Composable
fun ErrorClearAllBottomSheet(
    onClickDismiss: () -> Unit
) {
    // The color01 background is also the colour of the button label, so the label reads as the
    // sheet colour on the color23 button.
    Surface(
        shape = shapeLarge,
        color = color01
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied after height, so the 24dp top gap counts inside the 126dp. For
            // example, 126 minus 24 leaves about 102dp for the drawn image.
            Image(
                painter = painterResource(id = R.drawable.notification_center_error_png),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(126.dp)
                    .padding(top = 24.dp)
            )
            // Padding comes before fillMaxWidth, so the text fills the width left after the 16dp
            // side insets. TextAlign.Center then centres each line within that narrower column.
            Text(
                text = stringResource(id = R.string.notification_center_clear_all_error_title),
                style = heading2Style.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // Uses the same 16dp side insets as the title, so both texts centre on the same
            // column.
            Text(
                text = stringResource(id = R.string.notification_center_clear_all_error_subtitle),
                style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // Here fillMaxWidth comes first and padding then insets the button inside the full
            // width, which still gives 16dp side margins. The 34dp bottom padding is the space
            // left under the button at the sheet's edge.
            Button(
                onClick = onClickDismiss,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color23),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 34.dp),
                content = errorClearAllBottomSheetLambda
            )
        }
    }
}

/**
 * Passes a no-op callback, so tapping the button in the preview does nothing.
 */
@Preview
@Composable
fun ErrorClearAllBottomSheetPreview() {
    ErrorClearAllBottomSheet(
        onClickDismiss = {}
    )
}

/**
 * Label of the sheet's only button, which dismisses it.
 */
private val errorClearAllBottomSheetLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.general_ok),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}
