/*
 * Renders a rounded profile card with an optional centered horizontal row of social items above a
 * full-width high-five button. ProfilePublicSocialView passes its two flags and its callback
 * straight to HighFiveRequestContent. That function picks the button color, label, arrow icon and
 * click target from the isGuest and isHighFived pair. In each of those choices the guest state
 * wins over the high-five state. Guests are sent to openIntercom instead of the caller's callback.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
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
import org.zenmetix.mobile.ui.components.main.content.profile.common.items.SocialItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.utils.openIntercom
import app.social.SocialItemModel

@Composable
fun ProfilePublicSocialView(
    socialItems: List<SocialItemModel>,
    isHighFived: Boolean,
    isGuest: Boolean,
    onClickHighFiveButton: () -> Unit
) {
    // Clipping comes before background so the fill follows the shapeLarge corners; in the other
    // order the corners would be painted square.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .clip(shapeLarge)
            .background(color01, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // An empty list skips the row entirely, so its top padding leaves no gap above the
            // button.
            if (socialItems.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    items(socialItems) { item ->
                        SocialItemView(
                            model = item,
                            enabled = true
                        )
                    }
                }
            }
            HighFiveRequestContent(isHighFived, isGuest, onClickHighFiveButton)
        }
    }
}

@Composable
fun HighFiveRequestContent(
    isHighFived: Boolean,
    isGuest: Boolean,
    onClickHighFiveButton: () -> Unit
) {
    // The lambda captures the flags, so a guest click never reaches onClickHighFiveButton.
    val onClick = {
        if (isGuest) {
            openIntercom()
        } else {
            onClickHighFiveButton()
        }
    }
    // No enabled argument is passed, so the button stays clickable after a high-five is sent and
    // the disabledContainerColor is not used here.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isGuest || !isHighFived) color21 else color16,
            disabledContainerColor = color16
        )
    ) {
        // Branch order sets priority: a guest with isHighFived true still sees the guest label,
        // not the sent label.
        val text = when {
            isGuest -> stringResource(id = R.string.feature_social_highfive_badge_guest)
            !isHighFived -> stringResource(id = R.string.feature_social_highfive_badge_button)
            else -> stringResource(id = R.string.feature_social_highfive_badge_button_sent)
        }
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 8.dp),
            style = body1Style.copy(color = color01)
        )
        // The arrow appears only in the one actionable state, a non-guest who has not yet
        // high-fived.
        if (!isHighFived && !isGuest) {
            Image(
                painter = painterResource(id = R.drawable.ic_app_side_arrow_right_white),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
@Preview
private fun ProfilePublicSocialViewPreview() {
    // Previews the guest path with no social items, so only the button is drawn.
    ProfilePublicSocialView(
        socialItems = listOf(),
        isHighFived = false,
        isGuest = true,
        onClickHighFiveButton = {}
    )
}
