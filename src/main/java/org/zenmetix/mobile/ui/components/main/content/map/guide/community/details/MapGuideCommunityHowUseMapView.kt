/*
 * Two pages of the community map guide, each a white rounded card that scrolls vertically. The
 * first page shows a heading, three body paragraphs and an illustration. The second shows a
 * heading and three key rows built by the private IconRow, which puts an icon slot beside a
 * caption. The only state is the scroll position each page remembers.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.map.CircleContent
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

/** Community guide: how to move around the people map, search an area and open people. */
@Composable
fun MapGuideCommunityHowUseMapView() {
    // The outer 16 dp padding is a margin, the background paints the rounded card, and the inner
    // 16 dp insets the content. verticalScroll comes last, so only the content inside the padding
    // scrolls while the card edges stay put.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(text = stringResource(R.string.res_94), style = heading2Style)
        // The paragraphs appear in list order, each with a 16 dp spacer above it. To add a
        // paragraph, add its resource id to this list.
        for (body in listOf(R.string.map_guide_community_how_use_body_1, R.string.map_guide_community_how_use_body_2, R.string.map_guide_community_how_use_body_3)) {
            Spacer(Modifier.height(16.dp))
            Text(text = stringResource(body), style = caption2Style.copy(color = color34))
        }
        // The loop only spaces above each paragraph, so this spacer separates the last paragraph
        // from the image.
        Spacer(Modifier.height(16.dp))
        // FillWidth scales the illustration to the card's width and keeps its aspect ratio, so its
        // height follows the width.
        Image(
            painter = painterResource(R.drawable.img_map_community_guide_view3),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/** Community guide: the map's key (the user's own pin, a person, a group of people). */
@Composable
fun MapGuideCommunityIconDescriptionView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(text = stringResource(R.string.res_96), style = heading2Style)
        Spacer(Modifier.height(16.dp))
        // Each row pairs a caption resource id with a 32 dp icon; IconRow adds the 16 dp bottom
        // gap between rows.
        IconRow(R.string.map_guide_community_icon_me) {
            Image(painterResource(R.drawable.ic_location_student), "", Modifier.size(32.dp))
        }
        IconRow(R.string.map_guide_community_icon_person) {
            Image(painterResource(R.drawable.location_64), "", Modifier.size(32.dp))
        }
        IconRow(R.string.map_guide_community_icon_cluster) {
            // The group entry is drawn by CircleContent in color20 with the fixed text "3", not
            // from a drawable.
            CircleContent(color = color20, text = "3", modifier = Modifier.size(32.dp))
        }
    }
}

/**
 * The text parameter is a string resource id that stringResource resolves. The icon is a
 * composable slot, so callers can pass an Image or any other composable. The icon and caption are
 * centred vertically with a 16 dp gap between them.
 */
@Composable
private fun IconRow(text: Int, icon: @Composable () -> Unit) {
    Row(modifier = Modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(Modifier.width(16.dp))
        Text(text = stringResource(text), style = caption2Style.copy(color = color34))
    }
}
