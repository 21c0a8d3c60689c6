/*
 * Shows the confirmation content that appears once a profile report has been sent. It is a
 * full-width column holding an illustration, a centred title, a centred description and a
 * full-width button. The component keeps no state of its own: the button calls onClickDismiss, so
 * hiding the content is up to the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun ReportingProfileSentBottomSheet(
    onClickDismiss: () -> Unit
) {

    // fillMaxWidth comes before background, so the background spans the whole width. The children
    // are centred horizontally, and the vertical centring only shows if the caller gives the
    // column extra height.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(color = color01),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied before fillMaxWidth, so the image fills the width but stays inset
        // 32dp on every side.
        Image(
            painter = painterResource(id = R.drawable.ic_reporting_sent),
            contentDescription = "",
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth(1f)
        )

        // fillMaxWidth gives the text the full line width, which lets TextAlign.Center centre
        // wrapped lines within the 16dp side insets.
        Text(
            text = stringResource(id = R.string.reporting_profile_receive_sent_you_part_title),
            style = heading2Style.copy(
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(1f)
        )

        // The 16dp top padding separates the description from the title, and the copied caption
        // style changes only its colour and alignment.
        Text(
            text = stringResource(id = R.string.reporting_profile_receive_sent_you_part_description),
            style = caption1Style.copy(
                color = color34,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp
                )
                .fillMaxWidth(1f)
        )

        // fillMaxWidth is applied before padding, so the visible button is the parent width minus
        // 32dp, with 32dp of space above and below it. The click goes straight to onClickDismiss.
        Button(
            onClick = onClickDismiss,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 16.dp,
                    bottom = 32.dp,
                    end = 16.dp,
                    top = 32.dp
                ),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(id = R.string.reporting_profile_receive_sent_you_part_dismiss_button),
                style = body2Style
            )
        }
    }
}

/**
 * Renders the content in the IDE preview with a no-op dismiss callback.
 */
@Preview
@Composable
private fun ReportingProfileSentBottomSheetPreview() {
    ReportingProfileSentBottomSheet(
        onClickDismiss = {}
    )
}
