/*
 * Draws a small pill-shaped badge with a tinted icon and the localized "important" text side by
 * side, plus a preview that renders it with default arguments. The caller's modifier comes first
 * in the chain, so any outer sizing or alignment passed in is applied before the fixed height,
 * clip, background and padding set here.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15

@Composable
fun NewsImportantLabel(
    modifier: Modifier = Modifier
) {
    // The 19 dp height minus 2 dp of top and bottom padding leaves 15 dp for the 9 dp icon and the
    // text. The 32 dp corner radius is more than half the height, so the corners are clamped to
    // 9.5 dp and both ends become fully round.
    Row(
        modifier = modifier
            .height(19.dp)
            .wrapContentWidth()
            .clip(RoundedCornerShape(32.dp))
            .background(color15, RectangleShape)
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_fav),
            contentDescription = null,
            modifier = Modifier
                .size(9.dp)
                .align(Alignment.CenterVertically),
            tint = color01
        )
        val title = stringResource(R.string.important)
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            style = label2Style.copy(color = color01)
        )
    }
}

@Composable
@Preview
fun NewsImportantLabelPreview() {
    NewsImportantLabel()
}
