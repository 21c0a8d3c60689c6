/*
 * Draws a selectable place card: a rounded box with an icon at top left, a check mark at top right
 * shown only while selected, and the name below. Selection changes only the border color and the
 * check mark, so the caller keeps the selected state and attaches any click handling through the
 * passed modifier.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color19
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun PlaceEvent(
    modifier: Modifier,
    selected: Boolean,
    name: String,
    @DrawableRes iconRes: Int
) {
    // One shape is shared by the background and the border, so both follow the same 8dp corners.
    val cornerShape = RoundedCornerShape(8.dp)

    // The fixed 78dp height minus 12dp of padding at top and bottom leaves 54dp: 24dp for the icon
    // row, an 8dp gap, and 22dp for the text.
    Column(
        modifier = modifier
            .background(color01, cornerShape)
            .border(1.dp, color = if (selected) color19 else color05, shape = cornerShape)
            .height(78.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
            // The weighted spacer takes all leftover width, which pushes the check mark to the
            // right edge.
            Spacer(
                modifier = Modifier.weight(1f, true)
            )
            if (selected) {
                // Padding is applied after size, so the check keeps a 24dp slot but is drawn in
                // its inner 16dp height.
                Image(
                    painter = painterResource(id = R.drawable.ic_check_filled),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(vertical = 4.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = name,
            style = body2Style.copy(color = color21),
        )
    }
}
