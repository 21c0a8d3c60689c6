/*
 * Renders a bottom-sheet style preview card for one user on the community map. MapUserPreviewView
 * collects the view model's uiState and asks the view model to load the user on every resume,
 * passing the close callback along with the id. While loading, or whenever no user model is
 * present, it shows only a padded LoadingView. Once a user is available it draws the avatar, name,
 * localized role, email, the first groups and a details button. Every tap target except the close
 * icon routes to onClickShowUserDetails.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.loading.LoadingView
import org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewItemTheme
import org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewItemThemeMore as MapEventPreviewMoreItem
import db.UserRole
import org.zenmetix.mobile.ui.theme.avatarBackgroundColor
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.cardBackgroundColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color34

/**
 * Stateless apart from the injected view model; all data comes from uiState and all navigation
 * goes out through the two callbacks.
 */
@Composable
fun MapUserPreviewView(
    onClickShowUserDetails: () -> Unit,
    onClickCloseView: () -> Unit,
    userId: Long,
    viewModel: MapUserPreviewViewModel = hiltViewModel(),
) {
    // Each new uiState emission recomposes the card, so switching isLoading or mapUserPreviewModel
    // swaps between the loader and the content.
    val uiState by viewModel.uiState.collectAsState()

    // With a constant null key the effect is not restarted by recomposition, but it runs again on
    // each resume, so returning to the screen reloads the user by userId.
    LifecycleResumeEffect(null) {
        viewModel.getUser(onClickCloseView, userId)
        onPauseOrDispose {

        }
    }

    // Remembered so the same interaction source survives recomposition of the card's clickable.
    val interactionSource = remember { MutableInteractionSource() }

    val user = uiState.mapUserPreviewModel
    val isLoading = uiState.isLoading

    // Both conditions must hold; a finished load that left the model null still shows the loader
    // below.
    if (isLoading.not() && user != null) {
        // A null role or another role falls to the else label. Only students get their
        // schoolClass appended.
        val role = when (user.role?.ordinal) {
            UserRole.student.ordinal -> {
                "${stringResource(2131951801)} ${user.schoolClass}"
            }
            UserRole.employee.ordinal -> {
                stringResource(2131953192)
            }
            UserRole.parent.ordinal -> {
                stringResource(2131953411)
            }
            else -> {
                stringResource(2131951938)
            }
        }

        // The whole card is clickable with no ripple, so a tap anywhere outside the close icon and
        // the button opens the details.
        Column(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) { onClickShowUserDetails() }
                .background(cardBackgroundColor, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row {
                Box(modifier = Modifier.size(64.dp)) {
                    val avatarUrl = user.avatarUrl
                    // The URL serves as both memory and disk cache key, so reopening a preview for
                    // the same avatar reuses the cached image, and the same drawable is used as
                    // placeholder and on error.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalPlatformContext.current)
                            .data(avatarUrl)
                            .memoryCacheKey(avatarUrl)
                            .diskCacheKey(avatarUrl)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .placeholder(2131231229)
                            .error(2131231229)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .background(avatarBackgroundColor)
                            // The placeholder drawable gets some inner spacing when there is no avatar
                            .padding(if (avatarUrl.isEmpty()) 6.dp else 0.dp),
                        contentScale = if (avatarUrl.isEmpty()) ContentScale.FillWidth else ContentScale.Crop,
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(64.dp)
                        .padding(start = 16.dp, end = 2.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Null name parts become empty strings, so a user with neither name still gets
                    // a single space and an empty-looking line.
                    Text(
                        text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = body1Style.copy(color = color01),
                    )

                    Text(
                        text = role,
                        style = caption1Style.copy(color = color05),
                    )
                }

                // This inner clickable receives taps on the icon, so closing does not also trigger
                // the card's details click.
                Image(
                    painter = painterResource(2131231121),
                    contentDescription = "",
                    modifier = Modifier.clickable { onClickCloseView() },
                )
            }

            Text(
                text = user.email.ifEmpty { stringResource(2131951645) },
                modifier = Modifier.padding(top = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = caption1Style.copy(color = color34),
            )

            Text(
                text = stringResource(2131952826),
                modifier = Modifier.padding(top = 16.dp),
                style = body1Style.copy(color = color01),
            )

            // With no groups a fixed message appears instead of the row; the Spacer gives it the
            // same top gap the LazyRow gets from its padding.
            if (user.groups.isEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(2131953477),
                    style = caption1Style.copy(color = color05),
                )
            } else {
                LazyRow(
                    modifier = Modifier.padding(top = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // At most four groups are shown; the rest is summed up in one extra item
                    if (user.groups.size <= 4) {
                        items(user.groups) { group ->
                            MapEventPreviewItemTheme(group.name, group.flag)
                        }
                    } else {
                        // subList is only reached when there are more than four groups, so index 4
                        // is always in range.
                        items(user.groups.subList(0, 4)) { group ->
                            MapEventPreviewItemTheme(group.name, group.flag)
                        }
                        item {
                            // With six groups, for example, four chips are drawn and this item
                            // receives 6 - 4 = 2; tapping it opens the details like the card does.
                            MapEventPreviewMoreItem(user.groups.size - 4, onClickShowUserDetails)
                        }
                    }
                }
            }

            // The disabled container color matches the enabled one, so the button looks the same
            // in either state.
            Button(
                onClick = onClickShowUserDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color01,
                    disabledContainerColor = color01,
                ),
            ) {
                // The button's content is supplied by this lambda, which is called with the
                // button's row scope.
                ComposableSingletons.mapUserPreviewLambda(this)
            }
        }
    } else {
        // Shown both during loading and when no user model is present.
        Column(
            modifier = Modifier.padding(64.dp),
        ) {
            LoadingView()
        }
    }
}

@Preview
@Composable
private fun MapUserPreviewViewPreview() {
    // Uses the default hiltViewModel parameter with a fixed id of 123 and no-op callbacks.
    MapUserPreviewView(
        onClickShowUserDetails = {},
        onClickCloseView = {},
        userId = 123L,
    )
}
