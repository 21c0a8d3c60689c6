/*
 * Draws one user row for a map-access list: a circular avatar loaded through Coil, the user's name
 * above a school caption, and an optional switch at the end. The row keeps no state of its own.
 * The caller supplies the user and isChecked and receives taps through onClickItem and switch
 * changes through onClickSwitch. isChecked only decides whether the switch is drawn. The switch's
 * position and whether it can be used come from the user's hasAccess and isLocked flags.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state.MapUserItemModel as ChildItem
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.switchColors
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21

/**
 * Each recomposition redraws the row from its parameters alone. onClickSwitch receives the
 * switch's requested new state first and the user's isLocked flag second.
 */
@Composable
fun ItemUserWithSwitch(
    user: ChildItem,
    onClickItem: () -> Unit,
    isChecked: Boolean,
    onClickSwitch: (Boolean, Boolean) -> Unit,
) {
    // Coil's platform context, which ImageRequest.Builder needs.
    val context = LocalPlatformContext.current
    val imageUrl = user.imageUrl
    // The whole row is the click target for onClickItem, while the switch handles its own toggles.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickItem() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both cache keys are the URL itself, so rows with the same URL reuse the cached memory or
        // disk copy. The avatar placeholder covers loading as well as a failed or missing image.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .memoryCacheKey(imageUrl)
                .diskCacheKey(imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .build(),
            contentDescription = "", modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color10, RectangleShape)
                // inset the placeholder when there is no image to load
                .padding(if (imageUrl == null) 6.dp else 0.dp),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left after the 48dp avatar and the
        // switch, which pushes the switch to the row's end. The 48dp height matches the avatar, so
        // the two lines sit centred beside it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = user.name,
                style = body2Style.copy(
                    color = color21
                )
            )
            Text(
                // label resource followed by the school
                text = stringResource(2131951801) + " " + user.school,
                style = caption2Style.copy(
                    color = color07
                )
            )
        }
        // This only decides whether the switch exists. Its on/off state comes from the user's
        // flags below.
        if (isChecked) {
            val hasAccess = user.hasAccess
            val isLocked = user.isLocked
            // Checked is hasAccess OR isLocked, and enabled is NOT isLocked. For example,
            // hasAccess=false with isLocked=true draws an on, disabled switch, while
            // hasAccess=true with isLocked=false draws an on switch that can be toggled.
            Switch(
                checked = hasAccess || isLocked,
                onCheckedChange = { onClickSwitch(it, user.isLocked) },
                enabled = !isLocked,
                colors = switchColors()
            )
        }
    }
}

/**
 * Design-time preview with a sample user and no-op callbacks. isChecked is true, so the switch is
 * rendered.
 */
@Preview
@Composable
fun ItemUserWithSwitchPreview() {
    ItemUserWithSwitch(
        user = ChildItem(
            childId = 123,
            name = "Staszek Staszek",
            school = "III LO",
            imageUrl = "",
            isVisibleOnMap = true,
            isDisabled = true,
            isAcceptedExist = null
        ),
        onClickItem = {},
        isChecked = true,
        onClickSwitch = { _, _ -> }
    )
}
