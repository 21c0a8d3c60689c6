/*
 * Renders the home screen's empty state: a full-width illustration above a rounded card holding a
 * title and two subtitles from string resources. It takes no parameters and holds no state, so its
 * output depends only on resources and theme values. The private preview composable only calls it.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun HomeEmptyView() {
    Column {
        // The empty contentDescription gives accessibility services no label for the image.
        Image(
            painter = painterResource(
                id = R.drawable.img_empty_events
            ),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
        // Padding comes before clip and background, so the 16dp acts as an outer margin and the
        // rounded color01 fill is drawn only inside it.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01)
        ) {
            Column()
            {
                // The first two texts have no bottom padding, so each gap comes from the next
                // text's top padding, and the last text pads all sides.
                Text(
                    text = stringResource(id = R.string.home_empty_title),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = heading1Style,
                )
                // copy keeps caption1Style's other attributes and only overrides the color.
                Text(
                    text = stringResource(id = R.string.home_empty_subtitle_1),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = caption1Style.copy(color = color07),
                )
                Text(
                    text = stringResource(id = R.string.home_empty_subtitle_2),
                    modifier = Modifier.padding(16.dp),
                    style = caption1Style.copy(color = color07),
                )
            }
        }
    }
}

@Preview
@Composable
private fun HomeEmptyPreview() {
    HomeEmptyView()
}
