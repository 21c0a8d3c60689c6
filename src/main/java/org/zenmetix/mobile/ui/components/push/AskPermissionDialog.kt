/*
 * Draws a rounded card with centered content: a title, a caption, a full-width filled button and a
 * tappable text line, stacked top to bottom in a Column. The composable holds no state and decides
 * nothing itself. The button calls onClickShowAsk and the bottom text calls onClickCancel, so
 * showing, hiding and acting on the card all stay with the caller. Every child keeps 16 dp side
 * padding, so the texts and the button line up to the same width.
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
fun AskPermissionDialog(
    modifier: Modifier = Modifier,
    onClickCancel: () -> Unit,
    onClickShowAsk: () -> Unit
) {
    // The caller's modifier comes before the background, so any padding it adds sits outside the
    // 24 dp rounded background.
    Column(
        modifier = modifier.background(color = color01, shape = RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before fillMaxWidth, so the text fills the card width minus 32 dp, and
        // centering then works across that whole span.
        Text(
            text = stringResource(R.string.push_before_headline),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = heading1Style.copy(textAlign = TextAlign.Center)
        )
        // Only the caption style's color is replaced with color34; its other attributes stay as
        // defined.
        Text(
            text = stringResource(R.string.push_before_info),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = caption1Style.copy(color = color34)
        )
        // Here fillMaxWidth comes before padding, so the button's box spans the card and the
        // padding insets the visible button by 16 dp per side. This matches the texts' width,
        // while the 32 dp top gap separates it from the caption.
        Button(
            onClick = onClickShowAsk,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            ),
            content = { Text(text = stringResource(R.string.push_before_allow)) }
        )
        // Clickability is added after the padding, so only the inner text area responds to taps,
        // not the 8 dp and 32 dp margins. The lambda calls onClickCancel on each tap, and the 32
        // dp bottom padding closes the card below this line.
        Text(
            text = AnnotatedString(stringResource(R.string.push_before_cancel)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication(onClick = { onClickCancel() }),
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
        )
    }
}
