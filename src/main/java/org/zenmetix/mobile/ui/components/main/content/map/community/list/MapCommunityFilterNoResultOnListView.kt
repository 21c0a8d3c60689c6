/*
 * Draws the card shown when the community list has no people. An image fills the height above a
 * rounded card. The card's title and description switch on whether filters are applied. It has a
 * button that calls onClickShowMaps and, only with filters applied, a clear-filters link. It also
 * holds a row slot with a plain no-items text, and a preview with filters off.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.theme.color13
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * A RowScope slot, so it fits any composable that takes a row content lambda; it shows the
 * no-items string with 8 dp padding in body1 style coloured color01.
 */
val noResultOnListViewLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.community_view_filter_no_items),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}


/**
 * filtersApplied alone picks both texts and whether the clear link appears; with it false, the
 * button is the only action on the card.
 */
@Composable
internal fun MapCommunityFilterNoResultOnListView(filtersApplied: Boolean, onClickShowMaps: () -> Unit, onClickClearFilters: () -> Unit) {
    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // weight(1f) makes the image take whatever height the card below leaves, so the card keeps
        // its natural height at the bottom of the screen.
        Image(
            painter = painterResource(id = R.drawable.network_not_connected),
            contentDescription = "",
            Modifier
                .weight(1f)
                .fillMaxWidth(1f),
        )

        // clip(shapeLarge) comes before background, so the RectangleShape background is still cut
        // to the large rounded corners.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                .clip(shapeLarge)
                .background(color01, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // true gives the title for the selected filters; false gives the general not-found
            // title.
            val textTitle = if (filtersApplied) {
                stringResource(R.string.maps_filter_not_found_for_selected_filters_title)
            } else {
                stringResource(R.string.maps_filter_not_found_title)
            }
            Text(
                text = textTitle,
                style = heading1Style,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(1f)
            )

            // Chosen by the same flag as the title, so title and description always match one
            // case.
            val textDescription = if (filtersApplied) {
                stringResource(R.string.maps_filter_for_selected_filters_not_found_description)
            } else {
                stringResource(R.string.maps_filter_not_found_description)
            }
            Text(
                text = textDescription,
                style = caption1Style.copy(color = color34),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(1f)
            )

            // Its 24 dp bottom padding ends the card when the link is hidden; when the link shows,
            // it adds its own 32 dp below and no top padding.
            Button(
                onClick = onClickShowMaps,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23,
                ),
            ) {
                Text(
                    text = stringResource(R.string.maps_see_maps),
                    style = body2Style,
                    color = color13
                )
            }


            // Shown only when filtersApplied is true; the whole full-width text is the tap target
            // and calls onClickClearFilters.
            if (filtersApplied) {
                Text(
                    text = AnnotatedString(stringResource(R.string.clear_filters)),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)
                        .clickableNoIndication { onClickClearFilters() },
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
                )
            }
        }
    }
}

/**
 * Filters off, so the preview shows the general texts and hides the clear link.
 */
@Preview
@Composable
fun MapCommunityFilterNoResultOnListViewPreview() {
    MapCommunityFilterNoResultOnListView(false, {}, {})
}
