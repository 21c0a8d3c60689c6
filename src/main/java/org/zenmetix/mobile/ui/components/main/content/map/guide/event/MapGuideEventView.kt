/*
 * Shows the event map guide menu: the same tinted header as the detail page, then five
 * ItemGuideArrow rows separated by 16dp spacers. A tap on a row runs its lambda, which calls
 * NavController.navigate with a mapGuideEventItemView route ending in a GuideItemEvent value. The
 * row order here is the order on screen. Each title string is paired with its own topic key.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.map.guide.ItemGuideArrow
import org.zenmetix.mobile.ui.components.main.content.map.guide.GuideItemEvent
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapGuideEventView(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
            ),
    ) {
        // The image, scaling, tint and background match the header in MapGuideEventItemView, so a
        // change to one belongs in the other to keep the two pages alike.
        Image(
            painter = painterResource(id = R.drawable.img_map_events_guide_view3),
            contentScale = ContentScale.Companion.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color01,
                ),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color09),

            )

        Spacer(Modifier.height(16.dp))
        ItemGuideArrow(stringResource(R.string.map_guide_event_what_is_map_event)) {
            // The text interpolated from GuideItemEvent has to equal one of the literal keys that
            // MapGuideEventItemView compares, such as "guide_what_is_map_event". Otherwise the
            // detail page shows only its header.
            navController.navigate("mapGuideEventItemView/${GuideItemEvent.guide_what_is_map_event}")
        }
        Spacer(Modifier.height(16.dp))
        ItemGuideArrow(stringResource(R.string.map_guide_event_how_use_map_event)) {
            navController.navigate("mapGuideEventItemView/${GuideItemEvent.guide_how_use_map_event}")
        }
        Spacer(Modifier.height(16.dp))
        ItemGuideArrow(stringResource(R.string.map_guide_event_points_on_map_description)) {
            // The title reads as a points description, but the key is guide_icon_map_event, which
            // opens MapGuideEventIconDescriptionView.
            navController.navigate("mapGuideEventItemView/${GuideItemEvent.guide_icon_map_event}")
        }
        Spacer(Modifier.height(16.dp))
        ItemGuideArrow(stringResource(R.string.map_guide_event_filter_type)) {
            navController.navigate("mapGuideEventItemView/${GuideItemEvent.guide_how_use_filters_map_event}")
        }
        Spacer(Modifier.height(16.dp))
        ItemGuideArrow(stringResource(R.string.map_guide_event_add)) {
            navController.navigate("mapGuideEventItemView/${GuideItemEvent.guide_how_add_event_from_map_event}")
        }
    }
}
