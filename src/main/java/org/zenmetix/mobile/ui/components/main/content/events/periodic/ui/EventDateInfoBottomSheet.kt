/*
 * Lays out an info sheet as one column: a drawer handle image, a centered title and description,
 * and a full-width OK button. The caller picks the texts by passing string resource ids. The sheet
 * holds no state, so closing it is up to whatever onClickOk does. A preview renders it with the
 * event date dialog strings.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Both ids are resolved with stringResource on each composition, so they must point to existing
 * string resources or the lookup throws at runtime.
 */
@Composable
fun EventDateInfoBottomSheet(
    titleRes: Int,
    descriptionRes: Int,
    onClickOk: () -> Unit,
) {
    // RectangleShape fills the whole column bounds with color01 and square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape,
            ),
    ) {
        // The handle image spans the full width with 24dp above it, and Image centers its painter
        // within those bounds by default.
        Image(
            painter = painterResource(R.drawable.ic_drawer),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )
        // Padding is applied before fillMaxWidth, so the 16dp side insets stay inside the column
        // width and the text centers within the inset area.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style.copy(
                textAlign = TextAlign.Center,
            ),
        )
        // The description sits 16dp below the title in color34, with the same insets and
        // centering.
        Text(
            text = stringResource(descriptionRes),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(
                color = color34,
                textAlign = TextAlign.Center,
            ),
        )
        // With side padding applied first, the button is 32dp narrower than the column.
        Button(
            onClick = onClickOk,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            ),
        ) {
            // The label is a fixed string in color01 on the color23 container, with 8dp of extra
            // padding inside the button's own content padding.
            Text(
                text = stringResource(R.string.EventDateDialogBtnOk),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(
                    color = color01,
                ),
            )
        }
        // Together with the button's 32dp bottom padding, this leaves 48dp below the button.
        Spacer(
            modifier = Modifier.height(16.dp),
        )
    }
}

/**
 * The preview only renders the layout, and its onClickOk does nothing.
 */
@Composable
@Preview
private fun EventDateInfoBottomSheetPreview() {
    EventDateInfoBottomSheet(
        titleRes = R.string.EventDateDialogTitle,
        descriptionRes = R.string.EventDateDialogDescription,
        onClickOk = {},
    )
}
