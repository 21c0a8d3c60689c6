/*
 * Renders a fixed, scrollable white card that explains the community map filter, stacking a
 * heading, a caption, an illustration, a second caption and a second illustration from top to
 * bottom. It takes no parameters and reads only string and drawable resources, so its content
 * changes only with those resources and the locale.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community.details

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun MapGuideCommunityFilterDescriptionView(
) {
    // Padding comes before background, so the rounded white card sits 16dp inside its parent. The
    // Column adds no inner padding, so each child supplies its own inset. verticalScroll is
    // applied inside the background, so the card's content scrolls when it is taller than the
    // available space.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(Color.White, shapeLarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.map_guide_detailsTitle1),
            modifier = Modifier.padding(16.dp),
            style = heading2Style,
        )
        // Joins two resource strings into one Text with a blank line between them, so they wrap as
        // a single block. Only start padding is set, so the vertical gaps come from the 16dp
        // padding on the heading and the image next to it.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.map_guide_community_onMapYou))
                append("\n\n")
                append(stringResource(R.string.map_guide_community_onMapCaption))
            },
            modifier = Modifier.padding(start = 16.dp),
            style = caption2Style.copy(color = color34),
        )
        // The empty contentDescription marks the illustration as decorative. Padding before
        // fillMaxWidth keeps it 16dp inside the card on every side.
        Image(
            painter = painterResource(R.drawable.map_select_color_1),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )
        // Uses the same style and start-only inset as the first caption, so the two caption blocks
        // line up.
        Text(
            text = stringResource(R.string.map_guide_community_onMapCaption2),
            modifier = Modifier.padding(start = 16.dp),
            style = caption2Style.copy(color = color34),
        )
        Image(
            painter = painterResource(R.drawable.map_select_color_2),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun MapGuideCommunityFilterDescriptionViewPreview() {
    MapGuideCommunityFilterDescriptionView()
}
