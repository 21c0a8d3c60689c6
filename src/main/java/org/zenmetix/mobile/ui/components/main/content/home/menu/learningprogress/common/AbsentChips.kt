/*
 * Draws a small pill-shaped chip with a tinted close icon followed by the absent label. It takes
 * no parameters, so it always looks the same, and a public preview renders it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15

@Composable
@Preview
fun AbsentChipsPrev() {
    AbsentChips()
}

@Composable
fun AbsentChips(
){
    // Both paddings come after the background, so the 16dp-rounded fill spans the whole chip and
    // the content is inset 2dp vertically and 8dp horizontally. The height(22.dp) comes last and
    // fixes the inner content area, so the outer height works out to 22 + 2 + 2 = 26dp.
    Row(
        modifier = Modifier
            .background(color15, RoundedCornerShape(16.dp))
            .padding(
                vertical = 2.dp
            )
            .padding(
                horizontal = 8.dp
            )
            .height(22.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The icon and the label both use color01, one through the tint and one through the text
        // style, so they read as one element against the color15 fill.
        Image(
            painter = painterResource(R.drawable.ic_close_card),
            modifier = Modifier
                .size(16.dp),
            colorFilter = ColorFilter.tint(color01),
            contentDescription = ""
        )

        // The 4dp start padding is the only gap between icon and label, because the row uses
        // Arrangement.Start with no spacing.
        Text(
            text = stringResource(R.string.absence_filter_absent),
            modifier = Modifier
                .padding(
                    start = 4.dp
                ),
            style = caption2Style.copy(
                color = color01
            )
        )
    }
}
