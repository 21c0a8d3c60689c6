/*
 * Renders a full-width information sheet with a top banner image, a title, a body text, and an OK
 * button that calls onClickDismiss. The body text depends on showDetails and examName. Content
 * runs top to bottom in one Column with color01 behind it. The composable keeps no state and does
 * not close itself, so the caller must react to onClickDismiss.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun TakingExamsOnlineInformationSheetView(
    onClickDismiss: () -> Unit,
    showDetails: Boolean,
    examName: String? = null
) {
    // When showDetails is true, examName is formatted into the details string, and a null name is
    // passed as an empty string. When it is false, a different string with no argument is shown
    // and examName is ignored.
    val details =
        if (showDetails)
            stringResource(R.string.takingExamsOnlineInformationSheetDetails, examName ?: "")
        else
            stringResource(R.string.takingExamsOnlineInformationSheetDetailsWithInvalidToken)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape
            )
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The two padding calls add up: the image sits 16dp from the start, 46dp from the top
            // (32 + 14), and 14dp above its bottom edge. It has an empty content description.
            Image(
                painter = painterResource(R.drawable.img_sheet),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp)
                    .align(Alignment.TopCenter)
                    .padding(vertical = 14.dp)
            )
            // The title is declared after the image in the same Box with the same TopCenter
            // alignment, so it is drawn on top of the image, not below it.
            Text(
                text = stringResource(R.string.takingExamsOnlineInformationSheetTitle),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 56.dp, bottom = 16.dp)
                    .align(Alignment.TopCenter),
                style = heading2Style
            )
        }
        Text(
            text = details,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            style = caption1Style.copy(color = color34)
        )
        // The click goes straight to onClickDismiss. Nothing here disables the button.
        Button(
            onClick = onClickDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(text = stringResource(R.string.general_ok))
        }
    }
}

@Preview
@Composable
fun TakingExamsOnlineInformationSheetViewPreview() {
    // No examName is given, so the preview formats the details string with an empty name.
    TakingExamsOnlineInformationSheetView(
        onClickDismiss = {},
        showDetails = true
    )
}
