/*
 * Draws a tappable card that invites the user to allow app notifications. The card is a rounded,
 * dashed-bordered box with a title and subtitle over an icon pinned to its bottom-right corner. A
 * tap first logs an analytics event, then calls the caller's onClick; with the default empty
 * lambda, a tap only logs. The whole card carries a single content description taken from a string
 * resource.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.banner

import analytics.Analytics as AnalyticsLogger
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.dashedBorder
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color12
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily

@Composable
fun NotificationCenterPushPermissionBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // This is read here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val description = stringResource(R.string.allow_app_notifications_permission)
    // Order matters here. Clipping before clickable keeps the ripple inside the 16dp corners, and
    // the background is filled after the clip. padding(4.dp) comes before dashedBorder, so the
    // dashed outline sits 4dp inside the filled area. heightIn keeps the card at least 78dp tall
    // even when the text is short.
    Box(
        modifier = modifier
            .heightIn(min = 78.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // The event is recorded before the callback runs, so it is logged even if onClick
                // throws.
                AnalyticsLogger.logEvent("click_banner_start_push_notification")
                onClick()
            }
            .background(color12)
            .padding(4.dp)
            .dashedBorder(1, color07, 16.dp)
            .semantics { contentDescription = description },
    ) {
        // The icon comes before the Column, so the Box draws the text on top wherever the two
        // overlap.
        Image(
            painter = painterResource(R.drawable.push_notification_permission_icon),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 4.dp),
        )
        // The width is capped at 80% of the card so the text stays mostly clear of the
        // bottom-right icon. Because of that cap, no end padding is set.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
        ) {
            Text(
                text = stringResource(R.string.allow_app_notifications_permission_title),
                color = color34,
                fontFamily = fontFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.allow_app_notifications_permission_subtitle),
                modifier = Modifier.padding(),
                color = color34,
                fontFamily = fontFamily,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            )
        }
    }
}

@Preview
@Composable
fun Preview() {
    // Uses all defaults, so tapping the preview only reaches the analytics call.
    NotificationCenterPushPermissionBanner()
}
