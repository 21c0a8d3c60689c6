/*
 * Renders a full-width sheet that stacks an illustration, a centred title, centred body text and a
 * full-width button that calls the caller's onClickAgree callback. It keeps no state. The caller
 * decides when the sheet is shown and what agreeing does.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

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
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.titleTextStyle
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun OpenMapBottomSheet(onClickAgree: () -> Unit) {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = color01,
                shape = RectangleShape // Brak zaokrągleń
            )
    ) {
        // The image fills the width with only top padding, so unlike the texts it has no 16dp side
        // inset.
        Image(
            painter = painterResource(id = R.drawable.illustration_map_permission),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )

        // Centring needs both TextAlign.Center and fillMaxWidth. The alignment works within the
        // Text's own width, so without the full width a short title would sit at the start edge.
        Text(
            text = stringResource(id = R.string.OpenMapBottomSheet_title),
            style = titleTextStyle.copy(textAlign = TextAlign.Center),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth()
        )

        // Uses the same centring as the title. copy keeps the rest of bodyTextStyle and overrides
        // only the colour and alignment.
        Text(
            text = stringResource(id = R.string.OpenMapBottomSheet_text),
            style = bodyTextStyle.copy(color = color34, textAlign = TextAlign.Center),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )

        // onClickAgree is passed straight through, so each tap calls it. The 32dp top and 16dp
        // bottom padding set the gap below the text and the sheet's bottom margin.
        Button(
            onClick = onClickAgree,
            shape = buttonShape,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16,
            )
        ) {

        }
    }
}

@Preview
@Composable
fun OpenMapBottomSheetPreview() {
    // An empty lambda is passed, so tapping the button in the preview does nothing.
    OpenMapBottomSheet({})
}
