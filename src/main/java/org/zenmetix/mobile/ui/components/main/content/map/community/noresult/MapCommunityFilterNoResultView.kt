/*
 * Draws a rounded card telling the user that the community map's filters matched nobody, with two
 * ways out. A Column stacks a title, a description, a filled button and a text link. Both
 * callbacks are passed straight through, so the card holds no state and the caller decides what
 * each tap does. The caller's modifier comes first in the chain, so the caller controls placement
 * and the card adds its own margin, clip and background.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.noresult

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The community map found nobody for its filters anywhere: a card with "see the map"
 * ([clickOkButton], closes the card) and "clear filters" ([onDropAllFilterAction]).
 */
@Composable
fun MapCommunityFilterNoResultView(
    clickOkButton: () -> Unit,
    onDropAllFilterAction: () -> Unit,
    modifier: Modifier,
) {
    // Order matters here. The 16/24 dp padding comes before clip and background, so it acts as an
    // outer margin and the white rounded surface is drawn inside it. Clipping before background is
    // what rounds the background's corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .clip(shapeLarge)
            .background(color = color01),
    ) {
        // The title is centred by textAlign, which only shows because fillMaxWidth gives the text
        // the whole row to centre within.
        Text(
            text = stringResource(id = R.string.maps_filter_not_found_for_selected_filters_title),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center),
        )
        // The description uses the muted color07 under the title, with the same 16 dp side insets.
        Text(
            text = stringResource(id = R.string.maps_filter_for_selected_filters_not_found_description),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
            style = caption1Style.copy(color = color07, textAlign = TextAlign.Center),
        )
        // fillMaxWidth comes before the padding, so the button takes the full width and then sits
        // 16 dp in from each edge, lining up with the texts above.
        Button(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = clickOkButton,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23),
        ) {
            // The label uses color01, the card's own background colour, so it reads against the
            // color23 container.
            Text(
                text = stringResource(id = R.string.maps_see_maps),
                modifier = Modifier.padding(8.dp),
                style = body1Style.copy(color = color01),
            )
        }
        // Clear filters is plain text made tappable with clickableNoIndication, so it shows no
        // ripple. Because the clickable comes after the padding, the touch area is the text's own
        // box, not the 24 dp above it or the 32 dp below.
        Text(
            text = stringResource(id = R.string.lbl_shared_clear_filter),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp)
                .clickableNoIndication { onDropAllFilterAction() },
            style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
        )
    }
}
