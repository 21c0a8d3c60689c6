/*
 * Shows the empty state of the map's events list: a cloud image, a short title, then one button.
 * The isFilterActive flag decides three things together: whether the longer explanation appears,
 * what the button does, and what it says. The view keeps no state; both actions go back to the
 * caller through the callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list

import androidx.compose.foundation.Image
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
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The map's events list found nothing. With filters on, the button clears them
 * ([onClickResetMapFilters]); without, it goes back to the map ([popBackStack]).
 */
@Composable
fun MapEventFilterNoResultOnListView(
    isFilterActive: Boolean,
    popBackStack: () -> Unit,
    onClickResetMapFilters: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative: its empty contentDescription gives screen readers nothing to
        // read.
        Image(
            painter = painterResource(id = R.drawable.main_content_map_events_noevent_cloud),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        )
        Text(
            text = stringResource(id = R.string.lbl_no_map_event_short),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center),
        )
        // The longer text appears only while filters are on; without filters the column goes
        // straight from the title to the button.
        if (isFilterActive) {
            Text(
                text = stringResource(id = R.string.lbl_no_map_event_long),
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                style = caption1Style.copy(color = color07, textAlign = TextAlign.Center),
            )
        }
        // onClick and content are picked by the same flag so they stay paired. With filters on, it
        // calls onClickResetMapFilters and shows noResultButtonContent; with filters off, it calls
        // popBackStack and shows the see-map label inline. Changing one branch without the other
        // would pair a label with the wrong action.
        Button(
            onClick = if (isFilterActive) onClickResetMapFilters else popBackStack,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color23),
            content = if (isFilterActive) noResultButtonContent else { { Text(stringResource(R.string.lbl_see_map), modifier = Modifier.padding(8.dp), style = body1Style.copy(color = color01)) } },
        )
    }
}
