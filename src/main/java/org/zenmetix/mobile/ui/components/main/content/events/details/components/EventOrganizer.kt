/*
 * Draws the organiser card as one clickable column: a label on top, then a row with a round avatar
 * loaded through Coil and a text column with the name, the role and an optional description. The
 * card holds no state. It redraws from its parameters alone, and its only action is the tap
 * callback.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34

/**
 * The organiser card of the details page: avatar, name, role and what the organiser wrote about
 * themselves. A tap opens the organiser's profile. On a cancelled event the name is greyed.
 */
@Composable
fun EventOrganizer(
    isEventCanceled: Boolean,
    avatarUrl: String?,
    firstName: String?,
    lastName: String?,
    description: String?,
    organizerRole: String,
    showUserProfileButtonClick: () -> Unit,
) {
    // Only the name uses this colour. The role and description are always color34, so on a
    // cancelled event all three lines share that colour.
    val textColor = if (isEventCanceled) color34 else color21
    // Order matters here: background and clickable come before padding, so the rounded fill and
    // the tap area cover the whole card, inset included. With padding first, both would shrink to
    // the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01, RoundedCornerShape(16.dp))
            .clickable(onClick = showUserProfileButtonClick)
            .padding(16.dp)
    ) {
        EventOrganizerLabel()
        Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The URL serves as both the memory and the disk cache key, so a given avatar is
            // reused instead of fetched again. A failed load shows the placeholder drawable. When
            // the URL is null, the 6 dp inner padding insets the image inside the color10 circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(avatarUrl)
                    .memoryCacheKey(avatarUrl)
                    .diskCacheKey(avatarUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(color10)
                    .padding(if (avatarUrl == null) 6.dp else 0.dp)
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                // Null parts are dropped before joining, so a first name alone gets no trailing
                // space. When both parts are null, the line is empty.
                Text(
                    text = listOfNotNull(firstName, lastName).joinToString(" "),
                    style = heading2Style.copy(color = textColor)
                )
                Text(text = organizerRole, style = caption2Style.copy(color = color34))
                // An empty description counts as absent, so no blank caption line appears under
                // the role.
                if (!description.isNullOrEmpty()) {
                    Text(text = description, style = caption2Style.copy(color = color34))
                }
            }
        }
    }
}
