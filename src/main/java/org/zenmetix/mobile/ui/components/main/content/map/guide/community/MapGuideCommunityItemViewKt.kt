/*
 * Picks one community-map guide page by key and renders it below a shared header image, inside a
 * full-screen column with the color09 background. The key is compared against five fixed strings,
 * and each match shows a single detail composable from the details package. Any other key,
 * including null, leaves only the header on screen.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.details.MapGuideCommunityFilterDescriptionView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.details.MapGuideCommunityHowMakeContactView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.details.MapGuideCommunityHowUseMapView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.details.MapGuideCommunityIconDescriptionView
import org.zenmetix.mobile.ui.components.main.content.map.guide.community.details.MapGuideCommunityWhatIsMapView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapGuideCommunityItemViewPreview() {
    // Passes a key that matches the last when branch, so this renders the header plus
    // MapGuideCommunityWhatIsMapView.
    MapGuideCommunityItemView(guideKey = "guide_what_is_map_community")
}

@Composable
fun MapGuideCommunityItemView(guideKey: String?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, shape = RectangleShape)
    ) {
        // SrcIn keeps only the drawable's non-transparent pixels and paints them in color09, so
        // its shape shows in color09 against the color01 fill behind it. FillBounds stretches it
        // to the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.background_main2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color01, shape = RectangleShape),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09, blendMode = BlendMode.SrcIn)
        )

        // Matching is exact and case-sensitive on the whole string, so a key with different casing
        // or extra characters falls through to the empty else branch.
        when (guideKey) {
            "guide_how_use_filters_map_community" -> {
                MapGuideCommunityFilterDescriptionView()
            }
            "guide_icon_map_community" -> {
                MapGuideCommunityIconDescriptionView()
            }
            "guide_how_use_map_community" -> {
                MapGuideCommunityHowUseMapView()
            }
            "guide_how_make_contact_community" -> {
                MapGuideCommunityHowMakeContactView()
            }
            "guide_what_is_map_community" -> {
                MapGuideCommunityWhatIsMapView()
            }
            else -> {}
        }
    }
}
