/*
 * Draws a 64dp app bar whose controls are all optional. ToolbarView hands each callback or
 * drawable id to a small composable, and each of those draws nothing when its callback or resource
 * is null, so a screen picks which buttons appear just by which arguments it passes. Cancel text,
 * a navigation icon and the logo sit at the start, the title at the top centre, and the other
 * controls line up in a fixed order in a Row at the top end. Taps go straight to the given
 * lambdas, and the bar keeps no state of its own. Notification and filter counts are drawn as
 * badges, and the notification badge caps its number at "9+".
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.foundation.Image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.res.painterResource

import org.zenmetix.mobile.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.badgeBackgroundColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.fontFamily

// Badge content of the toolbar's BadgedBox
val toolbarBadgeIcon: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_new_text),
        contentDescription = "",
        modifier = Modifier.fillMaxSize().align(Alignment.TopEnd)
    )
}

/**
 * Every parameter except notificationCount and onNotificationClick has a default, so each caller
 * must pass those two, even as null. The opt-in covers the experimental testTagsAsResourceId
 * semantics used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ToolbarView(
    @DrawableRes navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    @DrawableRes endIcon: Int? = null,
    onEndIconClick: (() -> Unit)? = null,
    @DrawableRes logo: Int? = null,
    title: String? = null,
    notificationCount: Int?,
    onNotificationClick: (() -> Unit)?,
    onSettingsClick: (() -> Unit)? = null,
    @DrawableRes menuIcon: Int? = null,
    onMenuClick: (() -> Unit)? = null,
    onFilterClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    filterCount: Int? = null,
    onAddClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
    onReadyClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    onGuideClick: (() -> Unit)? = null,
    onSkipClick: (() -> Unit)? = null,
    navigationIconContentDescription: String? = null
) {
    // Setting testTagsAsResourceId on the root exposes the test tags set further down, such as
    // dashboard_logo and dashboard_notification_button, as resource ids to UI test tools outside
    // Compose.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color01)
            .semantics { testTagsAsResourceId = true }
    ) {
        // The text appears only when onCancelClick is non-null. The modifier passed in also
        // carries a clickable for onNavigationClick, so the text ends up with two click handlers
        // chained on it.
        CancelText(
            Modifier
                .padding(start = 24.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = { onNavigationClick?.invoke() }),
            onCancelClick
        )

        // The tap prefers onNavigationIconClick and falls back to onNavigationClick. If only
        // onNavigationClick is given, tapping the icon still calls it. If both are given, only
        // onNavigationIconClick runs.
        NavigationIcon(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .height(32.dp)
                .clickable(onClick = { (onNavigationIconClick ?: onNavigationClick)?.invoke() }),
            iconRes = navigationIcon,
            contentDescription = navigationIconContentDescription
        )

        // The logo gets no align modifier, so it lands at the Box's default top-start position. It
        // has the same 16dp padding and 32dp height as the navigation icon placed there.
        ToolbarLogo(logo)
        // The title string goes in through the contentDescription parameter, but it is drawn as
        // visible heading text.
        ToolbarTitle(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp)
                .height(32.dp),
            contentDescription = title
        )

        // Controls appear left to right in this order. Absent ones draw nothing, so the ones
        // present close up against the end edge.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
        ) {
            // Unlike its neighbours, this modifier sets no height; the bell image inside sets its
            // own 32dp height.
            NotificationIcon(
                Modifier.padding(8.dp),
                onNotificationClick,
                notificationCount
            )
            SettingsIcon(
                Modifier.padding(8.dp).height(32.dp),
                onSettingsClick
            )
            AddIcon(
                Modifier.padding(8.dp).height(32.dp),
                onAddClick
            )
            FilterIcon(
                Modifier.padding(8.dp).height(32.dp),
                onFilterClick,
                filterCount
            )
            ShareIcon(
                Modifier.padding(8.dp).height(32.dp),
                onShareClick
            )
            MenuIcon(
                Modifier.padding(8.dp).height(32.dp),
                onMenuClick,
                menuIcon
            )
            ReadyText(
                Modifier.padding(16.dp).height(32.dp),
                onReadyClick
            )
            ClearText(
                Modifier.padding(top = 16.dp, end = 16.dp),
                onClearClick
            )
            SkipText(
                Modifier.padding(top = 16.dp, end = 8.dp),
                onSkipClick
            )
            // NavigationIcon is reused as the end icon. It shows whenever endIcon is set, even if
            // onEndIconClick is null, in which case a tap does nothing.
            NavigationIcon(
                Modifier
                    .padding(8.dp)
                    .clickable(onClick = { onEndIconClick?.invoke() }),
                endIcon
            )
            GuideIcon(
                Modifier.padding(8.dp).height(32.dp),
                onGuideClick
            )
        }
    }
}

//Icons funnel
@Composable
fun FilterIcon(modifier: Modifier, onClick: (() -> Unit)?, count: Int?) {
    // Nothing is drawn without a callback. The badge needs only a non-null count, so a count of 0
    // still shows a "0" badge.
    onClick?.let { onIconClicked ->
        Row(
            modifier = modifier
        ) {
            // The clickable sits on the BadgedBox rather than on the image, so the whole badged
            // area takes the tap.
            BadgedBox(
                badge = {
                    count?.let {
                        Badge {
                            Text(text = it.toString())
                        }
                    }
                },
                modifier = Modifier
                    .height(32.dp)
                    .clickable(onClick = { onIconClicked() })
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_funnel),
                    contentDescription = ""
                )
            }
        }
    }
}

//Icon  info
@Composable
fun GuideIcon(modifier: Modifier, onClick: (() -> Unit)?) {
    onClick?.let { onIconClicked ->
        Image(
            painter = painterResource(id = R.drawable.ic_info_blue_main),
            contentDescription = "",
            modifier = modifier.clickable(onClick = { onIconClicked() })
        )
    }
}

//Icons settings2
@Composable
fun SettingsIcon(modifier: Modifier, onClick: (() -> Unit)?) {
    // The description string is read before the null check, so the lookup runs on every
    // composition even when no icon is drawn. The icon is tagged dashboard_menu_button for tests.
    val settingsStringContentDescription = stringResource(id = R.string.app_name)
    onClick?.let { onIconClicked ->
        Image(
            painter = painterResource(id = R.drawable.ic_setting_blue),
            contentDescription = settingsStringContentDescription,
            modifier = modifier.clickable(onClick = { onIconClicked() })
                .testTag("dashboard_menu_button")
        )
    }

}

@Composable
fun MenuIcon(modifier: Modifier, onClick: (() -> Unit)?, extra4: Int?) {
    // Both a callback and a drawable id are needed; if either is null, the menu icon is skipped.
    onClick?.let { onIconClicked ->
        extra4?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = modifier.clickable(onClick = { onIconClicked() })
            )
        }
    }

}

@Composable
fun AddIcon(modifier: Modifier, onClick: (() -> Unit)?) {
    onClick?.let { onIconClicked ->
        Image(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = "",
            modifier = modifier.clickable(onClick = { onIconClicked() })
        )
    }

}

@Composable
fun ShareIcon(modifier: Modifier, onClick: (() -> Unit)?) {
    onClick?.let { onIconClicked ->
        Image(
            painter = painterResource(id = R.drawable.ic_share_ic),
            contentDescription = "",
            modifier = modifier.clickable(onClick = { onIconClicked() })
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NotificationIcon(modifier: Modifier, onClick: (() -> Unit)?, extra3: Int?) {
    val dashboardNotificationContentDescription =
        stringResource(id = R.string.toolbar_notification_icon_content_description)
    // A null count is treated as 0, so no badge is drawn. Any count above 9 makes the badge read
    // "9+".
    onClick?.let { onIconClicked ->
        val moreThanNine = (extra3 ?: 0) > 9
        Box(
            modifier = modifier.clickable(onClick = { onIconClicked() })
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_notification),
                contentDescription = dashboardNotificationContentDescription,
                modifier = Modifier.height(32.dp)
                    .align(Alignment.CenterEnd)
                    .testTag("dashboard_notification_button")
            )
            // Example: a count of 5 shows "5" with 4dp horizontal and 3dp vertical padding, while
            // 12 shows "9+" with 5dp and 4dp.
            if ((extra3 ?: 0) > 0) {
                // The badge gets a little more room when it shows "9+"
                val verticalPadding = if (moreThanNine) 4 else 3
                val horizontalPadding = if (moreThanNine) 5 else 4
                // Modifier order shapes the badge. It is at least 20dp, shifted 8dp left and 8dp
                // down over the bell, and ringed by a 2dp border. The fill is clipped to a circle
                // 1dp inside that ring, and the last padding surrounds the number. The badge text
                // is hidden from accessibility services, which leaves the bell's description for
                // them to read.
                Text(
                    text = if (moreThanNine) {
                        "9+"
                    } else {
                        (extra3 ?: "").toString()
                    },
                    modifier = Modifier
                        .sizeIn(minWidth = 20.dp, minHeight = 20.dp)
                        .offset(x = (-8).dp, y = 8.dp)
                        .border(2.dp, color01, CircleShape)
                        .padding(1.dp)
                        .clip(CircleShape)
                        .background(badgeBackgroundColor)
                        .align(Alignment.Center)
                        .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                        .semantics { invisibleToUser() },
                    color = color01,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun ToolbarLogo(@DrawableRes extra2: Int?) {
    // The logo shows only when a drawable id is passed. Its description comes from the
    // ic_logo_title string, and it is tagged dashboard_logo.
    extra2?.let {
        Image(
            painter = painterResource(id = it),
            contentDescription = stringResource(id = R.string.ic_logo_title),
            modifier = Modifier
                .padding(16.dp)
                .height(32.dp)
                .testTag("dashboard_logo")
        )
    }
}

@Composable
fun NavigationIcon(modifier: Modifier, iconRes: Int?, contentDescription: String? = null) {
    // A null id returns before anything is composed, so the icon takes no space in the layout.
    val drawableRes = iconRes ?: return
    val contentFinal = contentDescription
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = "",
        modifier = when {
            // With a description, clearAndSetSemantics replaces the image's own empty description
            // with the given text. Without one, the image keeps the empty description set above.
            contentFinal != null -> modifier.clearAndSetSemantics {
                this.contentDescription = contentFinal
            }
            else -> modifier
        }
    )
}


//title
@Composable
fun ToolbarTitle(modifier: Modifier, contentDescription: String?) {
    // A null title draws nothing, neither the text nor its underline.
    contentDescription?.let {
        Box(modifier = modifier) {
            // The line image is centred in the same Box as the text and pushed down by 20dp of top
            // padding, so it sits under the title.
            Image(
                painter = painterResource(id = R.drawable.ic_vector_line_blue_rectangle),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            )
            // The text is marked as a heading so that screen readers can jump to it.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics { heading() },
                style = heading1Style
            )
        }
    }
}

//Text cancel
@Composable
fun CancelText(modifier: Modifier, onClick: (() -> Unit)?) {
    // CancelText, SkipText, ReadyText and ClearText follow one pattern: a resource string in
    // color05 caption style, shown only when a click callback is given.
    onClick?.let { onTextClicked ->

        Text(
            text = stringResource(id = R.string.cancel),
            modifier = modifier.clickable(onClick = { onTextClicked() }),
            style = caption1Style.copy(color = color05)
        )
    }

}

//Text skip
@Composable
fun SkipText(modifier: Modifier, onClick: (() -> Unit)?) {
    // This follows the CancelText pattern, with the text centred.
    onClick?.let { onTextClicked ->
        Text(
            text = stringResource(id = R.string.skip),
            modifier = modifier.clickable(onClick = { onTextClicked() }),
            style = caption1Style.copy(color = color05, textAlign = TextAlign.Center)
        )

    }
}

//Text ready
@Composable
fun ReadyText(modifier: Modifier, onClick: (() -> Unit)?) {
    onClick?.let { onTextClicked ->
        Text(
            text = stringResource(id = R.string.ready),
            modifier = modifier.clickable(onClick = { onTextClicked() }),
            style = caption1Style.copy(color = color05)
        )
    }
}

//Text clear
@Composable
fun ClearText(modifier: Modifier, onClick: (() -> Unit)?) {
    // The label comes from the delete_all string resource, and the text is centred like SkipText.
    onClick?.let { onTextClicked ->
        Text(
            text = stringResource(id = R.string.delete_all),
            modifier = modifier.clickable(onClick = { onTextClicked() }),
            style = caption1Style.copy(color = color05, textAlign = TextAlign.Center)
        )
    }
}

/** The toolbar's [NavigationIcon] with a drawable id and no description; the calendar dialog calls it by this name. */
@Composable
fun navigationIcon(modifier: Modifier, @DrawableRes id: Int?) {
    // No description is passed, so NavigationIcon keeps the image's empty description and adds no
    // semantics of its own.
    NavigationIcon(modifier, id)
}

/** The toolbar's [ToolbarTitle]; the calendar and crop dialogs call it by this name. */
@Composable
fun toolbarTitle(modifier: Modifier, title: String?) {
    // The title parameter becomes ToolbarTitle's contentDescription argument, which is shown as
    // the visible heading text.
    ToolbarTitle(modifier, title)
}
