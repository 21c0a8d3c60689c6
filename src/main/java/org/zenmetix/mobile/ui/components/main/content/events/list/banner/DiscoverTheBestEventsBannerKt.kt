/*
 * Draws a fixed-height, rounded event banner whose content depends on its state. In the SHOW state
 * it shows only a centered goodbye message. Every other state shows an illustration, a close icon
 * and a two-line prompt. The composable keeps no state of its own: closing only logs an analytics
 * event and calls the caller's closeBanner, so the caller must change the state it passes in.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.banner

import analytics.Analytics as AnalyticsManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.dashedBorder
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color02
import org.zenmetix.mobile.ui.theme.color04
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun DiscoverTheBestEventsBanner(state: DiscoverTheBestEventsBannerState, closeBanner: () -> Unit) {
    // Background and border colors depend on the banner state
    val (backgroundColor, borderColor) = when (state) {
        // Only the background differs between the two branches; both use color02 for the border.
        DiscoverTheBestEventsBannerState.SHOW -> Pair(color04, color02)
        else -> Pair(color01, color02)
    }

    // Clip comes first so the background is cut to the 16dp rounded corners; the 4dp padding comes
    // before dashedBorder, so the dashed outline is drawn 4dp inside the filled edge.
    val modifierBox = Modifier
        .clip(RoundedCornerShape(16.dp))
        .fillMaxWidth(fraction = 1f)
        .height(120.dp)
        .background(color = backgroundColor, shape = RectangleShape)
        .padding(4.dp)
        .dashedBorder(1, borderColor, 16.dp)

    Box(modifier = modifierBox, contentAlignment = Alignment.TopStart) {
        // Every state except SHOW takes this branch, which holds the full content.
        if (state != DiscoverTheBestEventsBannerState.SHOW) {
            Image(
                painter = painterResource(R.drawable.img_best_events_banner),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = 2.dp, vertical = 4.dp)
            )

            // Only this icon is clickable; tapping anywhere else on the banner does nothing.
            Image(
                painter = painterResource(R.drawable.ic_close_16),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .clickable {
                        // The event is logged before closeBanner runs, so it is recorded even if
                        // the callback removes the banner from composition.
                        AnalyticsManager.logEvent("close_banner_best_events_for_you")
                        closeBanner()
                    }
            )

            // The 86dp end padding keeps both text lines from running under the bottom-end
            // illustration and the top-end close icon.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(start = 12.dp, end = 86.dp)
            ) {
                Text(
                    text = stringResource(R.string.explore_best_event),
                    style = body1Style.copy(color = color34)
                )
                Text(
                    text = stringResource(R.string.for_you),
                    modifier = Modifier.padding(top = 8.dp),
                    style = label1Style.copy(color = color34)
                )
            }
        } else {
            // The SHOW branch has no close icon, so the banner cannot be dismissed from this
            // state.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.goodbye),
                    style = label1Style.copy(color = color34)
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscoverTheBestEventsBannerPrev() {
    // Previews the SHOW state with a no-op close callback, so only the goodbye message is shown.
    DiscoverTheBestEventsBanner(DiscoverTheBestEventsBannerState.SHOW, {})
}
