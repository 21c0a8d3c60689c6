/*
 * Draws a fixed-height status banner for a news item. A coloured strip on the left shows an icon,
 * and a column on the right shows a status line and a tappable underlined link. The expired flag
 * drives three choices together: the title string, the strip colour and the icon. The date string
 * goes through the shared format helper and is inserted into the chosen title resource.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.strong
import org.zenmetix.mobile.ui.theme.desktopInformation
import org.zenmetix.mobile.ui.theme.md_theme_light_surface
import org.zenmetix.mobile.ui.theme.newsBannerActiveAccent
import org.zenmetix.mobile.ui.theme.newsBannerExpiredAccent
import org.zenmetix.mobile.ui.theme.small
import org.zenmetix.mobile.ui.utils.format

/**
 * The caller supplies the date as a string and the expired state. onClick defaults to a no-op, so
 * the link can render without a handler.
 */
@Composable
fun NewsDetailsInfoBanner(
    date: String,
    expired: Boolean,
    onClick: () -> Unit = {},
) {
    val title = if (expired) R.string.modal_state_previous else R.string.modal_state_current
    // format may return null. orEmpty turns that into an empty argument, so the resource still
    // gets formatted rather than failing.
    val updateDate =
        format(date, "dd.MM.yyyy, HH:mm")
            .orEmpty()
            .let { stringResource(title, it) }

    // clip comes before background, so the fill is cut to the small shape's outline. The left
    // strip and its fillMaxHeight also stay inside that outline, because the row has a fixed
    // 124.dp height.
    Row(
        modifier = Modifier
            .padding(
                top = 16.dp,
                start = 16.dp,
                end = 16.dp,
            )
            .height(124.dp)
            .clip(small)
            .background(desktopInformation),
    ) {
        // Accent strip on the left holding the status icon
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(40.dp)
                .background(if (expired) newsBannerExpiredAccent else newsBannerActiveAccent),
        ) {
            // The icon is tinted with the banner's own background colour, so it stands out against
            // the accent strip. Its content description is empty.
            Image(
                painter = painterResource(
                    id = if (expired) R.drawable.calendar_arrow_right else R.drawable.calendar_check
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(desktopInformation),
            )
        }
        // fillMaxWidth takes the width left over after the 40.dp strip. The 16.dp padding is
        // applied on all sides inside that area.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    all = 16.dp,
                ),
        ) {
            // The status line uses the strong style, recoloured to the light surface colour for
            // contrast.
            Text(
                text = updateDate,
                style = strong.copy(
                    color = md_theme_light_surface,
                ),
            )
            // The click handler is attached only to this link text, not to the whole banner.
            // Tapping the icon or the status line does nothing.
            Text(
                text = AnnotatedString(stringResource(R.string.modal_actions_show)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                    )
                    .clickableNoIndication { onClick() },
                style = body.copy(
                    color = md_theme_light_surface,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}

/**
 * Preview of the current state, which uses the check icon and the active accent.
 */
@Preview
@Composable
private fun NewsDetailsInfoBannerPreview() {
    NewsDetailsInfoBanner(
        date = "15.05.2024, 13:10",
        expired = false,
    )
}

/**
 * Preview of the expired state, which uses the arrow icon and the expired accent.
 */
@Preview
@Composable
private fun NewsDetailsInfoBannerExpiredPreview() {
    NewsDetailsInfoBanner(
        date = "15.05.2024, 13:10",
        expired = true,
    )
}
