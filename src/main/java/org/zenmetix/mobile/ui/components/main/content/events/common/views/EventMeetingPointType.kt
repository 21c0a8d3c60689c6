/*
 * Shows an event's meeting-point kind as a small rounded chip: a 16dp icon beside a short label,
 * both in color01 on a color21 fill. The icon and text resources both come from the EventIconInfo
 * passed in, so the chip keeps no state of its own. A preview renders it with a sample map-point
 * icon and physical-type label.
 */
package org.zenmetix.mobile.ui.components.main.content.events.common.views

import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.model.EventIconInfo
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun EventMeetingPointType(
    modifier: Modifier,
    meetingPointType: EventIconInfo,
) {
    // The outer Box takes the caller's modifier, so the caller controls size and placement while
    // the chip sits at the top-left.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The background comes before the padding, so the shapeLarge fill also covers the 8dp
        // horizontal and 6dp vertical insets.
        Row(
            modifier = Modifier
                .background(color21, shapeLarge)
                .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The SrcIn tint turns every opaque pixel of the icon into color01, whatever colours
            // the drawable has.
            Image(
                painter = painterResource(id = meetingPointType.iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(color01, BlendMode.SrcIn)
            )

            // The hideFromAccessibility call hides the label from accessibility services, and
            // semantics(false) keeps it from merging its children.
            Text(
                text = stringResource(id = meetingPointType.textRes),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .semantics(false) { hideFromAccessibility() },
                color = color01,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily,
            )
        }
    }
}

@Preview
@Composable
fun EventMeetingPointTypePreview() {
    // The bare Modifier leaves the chip at its content size in the preview.
    EventMeetingPointType(
        Modifier,
        meetingPointType = EventIconInfo(R.drawable.ic_mappoint, R.string.event_physical_type)
    )

}
