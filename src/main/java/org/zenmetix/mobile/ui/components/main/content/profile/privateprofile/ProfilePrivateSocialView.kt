/*
 * Draws the private-profile social card: an optional horizontal row of social entries above a
 * full-width edit-profile button, all on one rounded background. The caller supplies the list and
 * the click callback. A null list leaves only the button, and the preview feeds sample data to the
 * same composable.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.profile.common.items.SocialItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import app.social.SocialItemModel

@Composable
fun ProfilePrivateSocialView(
    items          : List<SocialItemModel>?,
    onClickEditProfileButton: () -> Unit
) {
    // Padding comes before clip and background, so the outer 16dp margin stays outside the
    // rounded, colored area.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .clip(shapeLarge)
            .background(color01, RectangleShape)
    ) {
        Column {
            // A null list skips the row entirely, while an empty list still composes a LazyRow
            // that takes its 16dp top padding.
            if (items != null) {
                // Arrangement.Center takes effect only while the items fit the width. A longer
                // list scrolls, with 16dp content padding at each end inside the 16dp modifier
                // padding.
                LazyRow(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                        // Each model goes to SocialItemView with true as its second argument.
                        items(items) { item ->
                            SocialItemView(item, true)
                        }
                }
            }

            // The click goes straight to the caller's callback, and the 16dp bottom padding closes
            // the card.
            Button(
                onClick = onClickEditProfileButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16)
            ) {
                ProfilePrivateSocialButtonText()
            }
        }
    }
}

@Preview()
@Composable
fun ProfilePrivateSocialViewPreview() {
    // Six entries repeat three icons twice with empty strings. The trailing lambda is a click
    // handler that does nothing.
    ProfilePrivateSocialView(
        listOf<SocialItemModel>(
            SocialItemModel("", R.drawable.ic_google, 1L),
            SocialItemModel("", R.drawable.ic_discord, 1L),
            SocialItemModel("", R.drawable.ic_android, 1L),
            SocialItemModel("", R.drawable.ic_google, 1L),
            SocialItemModel("", R.drawable.ic_discord, 1L),
            SocialItemModel("", R.drawable.ic_android, 1L),
        )
    ) {

    }
}
