/*
 * Renders one event participant as a clickable row: a circular avatar loaded through Coil, then
 * the user's name and a role line. Tapping the row asks the caller-supplied isMyProfile whether
 * the id belongs to the current user. It then navigates to the private profile route, or to the
 * public route with the id appended. A preview renders a sample student.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.items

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.LocalPlatformContext as LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.event.model.EventUserParticipantsItemModel
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.subtitleTextColor

/**
 * Routes are built as plain strings here, so they have to match the routes registered in the
 * NavController's graph.
 */
@Composable
fun ItemUser(
    user: EventUserParticipantsItemModel,
    navController: NavController,
    isMyProfile: (Long) -> Boolean,
) {
    Row(
        modifier = Modifier
            .clickable {
                if (isMyProfile(user.userId)) {
                    navController.navigate("privateUserView")
                } else {
                    // For userId 123 this navigates to "publicUserView/123".
                    navController.navigate("publicUserView/${user.userId}")
                }
            }
            .fillMaxWidth(fraction = 1f)
    ) {
        // The avatar URL is used as both the memory and disk cache key, so rows showing the same
        // URL reuse the cached image. The placeholder and error use the same resource id, so a
        // failed load looks the same as a loading one.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(user.urlAvatar)
                .memoryCacheKey(user.urlAvatar)
                .diskCacheKey(user.urlAvatar)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .placeholder(2131231229)
                .error(2131231229)
                .build(),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color07)
                // Without an avatar the placeholder is inset a little.
                .padding(if (user.urlAvatar == null) 6.dp else 0.dp)
        )
        // The column height matches the 48dp avatar, so the two text lines are centred against it.
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
        ) {
            Text(
                user.userName,
                style = heading2Style.copy(color = color23)
            )
            Text(
                when (user.userType) {
                    // Students get their class appended after a space. With userClass "III LO",
                    // this shows the student label followed by " III LO".
                    UserRole.student -> stringResource(R.string.dates_item_student) + " " + user.userClass
                    UserRole.teacher -> stringResource(R.string.dates_item_teacher)
                    // Any role other than student, teacher or parent falls through to the generic
                    // event user label.
                    UserRole.parent -> stringResource(R.string.dates_item_parent)
                    else -> stringResource(R.string.dates_item_event_user)
                },
                style = caption2Style.copy(color = subtitleTextColor)
            )
        }
    }
}

/**
 * The lambda always returns true, so a tap in the preview takes the private profile route.
 * urlAvatar is an empty string rather than null, so the 6dp inset is not applied.
 */
@Composable
@Preview
private fun ItemUserPreview() {
    ItemUser(
        user = EventUserParticipantsItemModel(
            userType = UserRole.student,
            userId = 123L,
            userName = "Staszek Staszek",
            userClass = "III LO",
            urlAvatar = ""
        ),
        navController = rememberNavController(),
    ) { _ ->
        true
    }
}
