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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Informational sheet with a single dismiss action. A null message is still shown, with an empty
 * string put into the template.
 */
@Composable
fun ConsultationInformationSheetView(
    message: String?,
    onClickDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape)
    ) {
        // The warning icon sits at the bottom start and the title at the top start of the same
        // Box. The title's 56dp end padding keeps long titles clear of the right edge.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_warning_amber),
                contentDescription = "",
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp).align(Alignment.BottomStart)
            )
            Text(
                text = stringResource(id = R.string.consultation__information_sheet_title),
                style = heading2Style,
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 56.dp, bottom = 16.dp).align(Alignment.TopStart)
            )
        }
        // message is the format argument of the resource string; null becomes "" so formatting
        // never receives null.
        Text(
            text = stringResource(id = R.string.consultation__information_sheet_message, message ?: ""),
            style = caption1Style.copy(color = color34),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        )
        Button(
            onClick = onClickDismiss,
            colors = ButtonDefaults.buttonColors(containerColor = color23, disabledContainerColor = color16),
            shape = shapeMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = {
                Text(
                    text = stringResource(id = R.string.attendance_event_details_bottom_sheet__close),
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = body1Style.copy(color = color16, fontWeight = FontWeight.W600),
                )
            }
        )
    }
}

/**
 * "false" here is just sample text placed into the message template.
 */
@Preview
@Composable
private fun ConsultationInformationSheetViewPreview() {
    ConsultationInformationSheetView(
        message = "false",
        onClickDismiss = {}
    )
}
