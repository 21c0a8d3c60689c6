/*
 * Renders a stateless bottom-sheet body for map management: a header with a chevron icon and
 * title, a caption whose wording depends on the singleChildren flag, a divider, an icon beside a
 * sharing notice, and a full-width confirmation button. The caller supplies both inputs. The
 * button passes each press straight to onClickDismiss, so whether and how the sheet closes is
 * decided outside this code.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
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
import org.zenmetix.mobile.ui.common.button1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * singleChildren only chooses between two caption strings and changes nothing else in the layout.
 * onClickDismiss is called with no arguments each time the button is pressed.
 */
@Composable
fun MapInformationSheetView(
    onClickDismiss: () -> Unit,
    singleChildren: Boolean
) {

    // Resolved on every composition: true gives R.string.mapASingleChildren, false gives
    // R.string.mapManyChildren. Every other text in the sheet comes from a fixed resource.
    val text = stringResource(if (singleChildren) R.string.mapASingleChildren else R.string.mapManyChildren)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color01, shape = RectangleShape)
    ) {
        // The Box height comes from whichever child is taller, which here is the title with its
        // 32.dp top and 16.dp bottom padding. The chevron is aligned to the bottom-start corner of
        // that height.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomStart)
            )
            // The 56.dp end padding makes a long title wrap before the right edge rather than run
            // to it.
            Text(
                text = stringResource(id = R.string.mapManagement),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 56.dp, bottom = 16.dp)
                    .align(Alignment.TopStart),
                style = heading2Style
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            style = caption1Style.copy(color = color34)
        )
        // The divider has padding only on its sides and top. The Row below provides its own 12.dp
        // top gap.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            thickness = 1.dp,
            color = color05
        )
        // The notice text has 8.dp start and 16.dp end padding inside the Row's own 16.dp side
        // insets, so it wraps next to the icon instead of overflowing.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_map_splash),
                contentDescription = ""
            )
            Text(
                text = stringResource(R.string.informationProvidedWillBeShared),
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                style = caption2Style.copy(color = color07)
            )
        }
        // fillMaxWidth comes before padding, so the button spans the full width minus 16.dp on
        // each side. On a 360.dp-wide sheet, for example, the button is 328.dp wide.
        Button(
            onClick = onClickDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(id = R.string.gotIt),
                style = button1Style
            )
        }
    }
}

@Preview
@Composable
fun MapInformationSheetViewPreview() {
    // With singleChildren = true the preview shows only the single-child caption.
    MapInformationSheetView(onClickDismiss = {}, singleChildren = true)
}
