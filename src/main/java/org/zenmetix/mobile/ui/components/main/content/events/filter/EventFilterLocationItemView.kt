/*
 * Draws one selectable filter tile: a bordered column whose top row shows a tinted icon, plus a
 * centered double-arrow-down image when selected, with the title text below. The tile keeps no
 * selection of its own. The caller supplies selected and gets the toggled value through
 * onClickItem, so the look changes only when the caller passes the new flag back. A preview
 * renders one selected tile.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.annotation.DrawableRes
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun EventFilterLocationItemView(
    title: String,
    @DrawableRes iconRes: Int,
    selected : Boolean,
    onClickItem : (Boolean) -> Unit
) {
    // clickable comes before border, so the whole bordered column reacts to taps. The border color
    // switches between color19 when selected and color05 otherwise.
    Column(
        modifier = Modifier
            .clickable {
                // Sends the negated flag: tapping a selected tile reports false, and tapping an
                // unselected one reports true.
                onClickItem(!selected)
            }
            .border(
                width = 1.dp,
                color = if (selected) color19 else color05,
                shape = shapeLarge
            )
    ) {
        // This row has no bottom padding; the title's own 8dp padding gives the gap below it.
        Row(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 24dp, and the tint paints it in color23 whatever its own colors
            // are.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color23)
            )
            if(selected){
                // fillMaxWidth combined with center alignment places the arrow in the middle of
                // the row space left after the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_double_arrow_down),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(color28)
                )
            }
        }
        // The title spans the full tile width, and its style copies body2Style with only the color
        // changed to color21.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            style = body2Style .copy(
                color = color21,
            )
        )
    }
}

@Composable
@Preview
fun EventFilterLocationItemPreview(){
    // The preview uses the selected state, so it shows both the arrow and the color19 border.
    EventFilterLocationItemView(
        title = stringResource(R.string.metaText),
        iconRes = R.drawable.ic_filter_meeting,
        selected = true,
        onClickItem = {}
    )
}
