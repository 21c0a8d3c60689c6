/*
 * Fills the screen with the detail page for one event map guide topic: a tinted header image on a
 * color09 background, then the topic view chosen by the type key. The five keys cover the same
 * topics that MapGuideEventView links to. Only an exact string match selects a topic view.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.details.MapGuideEventAddEventDescriptionView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.details.MapGuideEventFilterDescriptionView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.details.MapGuideEventHowUseMapEventView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.details.MapGuideEventIconDescriptionView
import org.zenmetix.mobile.ui.components.main.content.map.guide.event.details.MapGuideEventWhatIsMapEventView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapGuideEventItemView(
    type: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
            ),
    ) {
        // ColorFilter.tint uses SrcIn by default, so the image's opaque pixels are painted color09
        // while its transparent areas show the color01 background. FillBounds stretches the
        // drawable to the full width without keeping its aspect ratio.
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

        // With no else branch, a null type or an unknown key matches nothing, and the page shows
        // only the header image on color09.
        when (type) {
            "guide_how_use_map_event" -> {

                MapGuideEventHowUseMapEventView()
            }
            "guide_what_is_map_event" -> {

                MapGuideEventWhatIsMapEventView()
            }
            "guide_icon_map_event" -> {

                MapGuideEventIconDescriptionView()
            }
            "guide_how_use_filters_map_event" -> {

                MapGuideEventFilterDescriptionView()
            }
            "guide_how_add_event_from_map_event" -> {

                MapGuideEventAddEventDescriptionView()
            }
        }
    }
}
