/*
 * Shows an introductory bottom sheet for the map location feature, built from the profile stored
 * in Analytics.userProfile when it composes. The avatar loads through Coil and is cached under its
 * URL. A welcome line includes the user's name, followed by two subtitles and a close button that
 * calls onClickClose. When the profile, its dashboard data or the avatar is missing, empty strings
 * stand in. An empty name still fills the welcome format, and an empty avatar URL adds a 6dp inset
 * around the placeholder icon.
 */
package org.zenmetix.mobile.ui.components.main.content.map.agreement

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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import analytics.Analytics

/**
 * A button label with a RowScope receiver. The close button in this sheet builds its own Text
 * instead of using this lambda.
 */
internal val bottomSheetButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.show_my_location_in_map_dialog_button),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01),
    )
}


/**
 * onClickClose is the only callback, and the close button triggers it.
 */
@Composable
fun ShowMyLocationInformationBottomSheet(
    onClickClose: () -> Unit,
) {
    val user = Analytics.userProfile
    // A missing profile or missing dashboard data yields an empty name, so the welcome text is
    // formatted with "".
    val fullName = user?.dashboardData?.name ?: ""
    val avatarUrl = user?.avatar ?: ""
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color01,
                RectangleShape
            )
    ) {
        // LocalPlatformContext is Coil 3's context local, which the ImageRequest builder needs.
        val context = LocalPlatformContext.current
        // avatarUrl serves as the data and as both cache keys, so the same URL is served from the
        // memory or disk cache. The placeholder and error drawables are the same avatar
        // placeholder, so loading and failure look identical. The inset padding comes after size
        // and background, so it shrinks only the drawn image. For an empty URL, the 90dp circle
        // keeps a 78dp image (90 − 2 × 6) on the color10 background.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(avatarUrl)
                .memoryCacheKey(avatarUrl)
                .diskCacheKey(avatarUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 32.dp)
                .size(90.dp)
                .clip(CircleShape)
                .border(2.dp, color01, CircleShape)
                .align(Alignment.CenterHorizontally)
                .background(
                    color10, RectangleShape
                )
                // Inset the placeholder icon when there is no avatar
                .padding(if (avatarUrl.isNotEmpty()) 0.dp else 6.dp),
            contentScale = ContentScale.Crop
        )
        // fullName fills the format argument of map_info_welcome.
        Text(
            text = stringResource(R.string.map_info_welcome, fullName),
            style = heading2Style.copy(textAlign = TextAlign.Center),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth()
        )
        // Both subtitles share caption1Style in color34 with 16dp side and top insets.
        Text(
            text = stringResource(R.string.map_info_welcome_subtitle1),
            style = caption1Style.copy(color = color34),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.map_info_welcome_subtitle2),
            style = caption1Style.copy(color = color34),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )
        // A fixed 32dp vertical padding separates the button from the subtitles and from the
        // sheet's bottom edge.
        Button(
            onClick = onClickClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContentColor = color16
            )
        ) {
            // The button reuses the landing page's close label.
            Text(stringResource(R.string.pages_landing_button_close))
        }
    }
}

@Composable
@Preview
private fun VisibilityOnTheMapMoreInfoBottomSheetPreview() {
    // This preview reads Analytics.userProfile as it is at preview time, so the name and avatar
    // fall back to empty values and the placeholder when no profile is set.
    ShowMyLocationInformationBottomSheet({})
}
