/*
 * Draws a small icon and a caption side by side in a row, with both centred vertically. The icon
 * is fixed at 16 dp and tinted with color07, and the text uses caption2Style in color34. The
 * preview shows it with a time icon and a sample range.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun TextWithImage(
    @DrawableRes imageRes : Int,
    text : String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription gives the icon no spoken label, so only the text carries
        // meaning. The tint recolours whatever drawable is passed in.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color07)
        )

        // fillMaxWidth lets the text take all the width left after the icon, so the caller's
        // modifier decides the row width. The 4 dp start padding is the gap between the icon and
        // the text.
        Text(
            text = text,
            style = caption2Style.copy(color = color34),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp)
        )
    }
}

@Preview
@Composable
fun TextWithImagePrev() {
    TextWithImage(
        imageRes = R.drawable.time_icon,
        text = "9:00 - 10:00",
    )
}
