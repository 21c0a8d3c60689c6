/*
 * Builds the community-map guide menu: a header image followed by five tappable rows, each
 * labelled from a string resource and separated by 16 dp spacers. Tapping a row builds a route of
 * the form "mapGuideCommunityItemView/<key>" from a GuideItemCommunity member and navigates the
 * given NavController there. The key is then matched by MapGuideCommunityItemView to choose a
 * page. The order of the rows on screen follows the order of the calls below.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.map.guide.GuideItemCommunity
import org.zenmetix.mobile.ui.components.main.content.map.guide.ItemGuideArrow
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapGuideCommunityViewPreview() {
    // rememberNavController gives a controller with no graph set, so the preview can draw the rows
    // but a tap has no destination to resolve.
    MapGuideCommunityView(navController = rememberNavController())
}

@Composable
fun MapGuideCommunityView(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, shape = RectangleShape)
    ) {
        // This is the same tinted, stretched header as on the item screen, giving both screens one
        // look.
        Image(
            painter = painterResource(id = R.drawable.background_main2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color01, shape = RectangleShape),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09, blendMode = BlendMode.SrcIn)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The segment after the slash is the interpolated member's string form. The item screen
        // renders a page only if that text exactly equals one of its five when keys.
        ItemGuideArrow(stringResource(id = R.string.res_95), fun(){
            val routeGuideItem = "mapGuideCommunityItemView/${GuideItemCommunity.guide_what_is_map_community}"
            // NavController.navigate throws IllegalArgumentException if no destination in the
            // current graph matches the route string.
            navController.navigate(routeGuideItem)
        })
        Spacer(modifier = Modifier.height(16.dp))
        ItemGuideArrow(stringResource(id = R.string.res_94), fun(){
            val routeGuideItem = "mapGuideCommunityItemView/${GuideItemCommunity.guide_how_use_map_community}"
            navController.navigate(routeGuideItem)
        })
        Spacer(modifier = Modifier.height(16.dp))
        ItemGuideArrow(stringResource(id = R.string.res_96), fun(){
            val routeGuideItem = "mapGuideCommunityItemView/${GuideItemCommunity.guide_icon_map_community}"
            navController.navigate(routeGuideItem)
        })
        Spacer(modifier = Modifier.height(16.dp))
        ItemGuideArrow(stringResource(id = R.string.res_93), fun(){
            val routeGuideItem = "mapGuideCommunityItemView/${GuideItemCommunity.guide_how_use_filters_map_community}"
            navController.navigate(routeGuideItem)
        })
        Spacer(modifier = Modifier.height(16.dp))
        ItemGuideArrow(stringResource(id = R.string.res_92), fun(){
            val routeGuideItem = "mapGuideCommunityItemView/${GuideItemCommunity.guide_how_make_contact_community}"
            navController.navigate(routeGuideItem)
        })
    }

}
