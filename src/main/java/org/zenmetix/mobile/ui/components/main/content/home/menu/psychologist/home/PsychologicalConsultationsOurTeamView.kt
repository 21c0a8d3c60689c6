/*
 * Shows the psychologist team as a paged vertical list of cards, each with an avatar and name, the
 * first free date, and a horizontal row of time chips. PsychologicalConsultationOurTeamView
 * collects the paging flow and builds one PsychologicalConsultationOurTeamItem per loaded entry.
 * Each item reports taps upward instead of handling them: the header passes the id to
 * navToProfile, a time chip passes its AvailableTime to openBottomSheet, and the trailing chip
 * passes the id to navToCalendar. Nothing is drawn while the flow is null or the first page is
 * still refreshing, and a spinner footer appears while later pages load.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.Flow
import app.psychologist.AvailableTime
import app.psychologist.PsychologistListItemModel
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.mockSlotsState
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.mockPsychologistListItem
import org.zenmetix.mobile.ui.theme.avatarBackgroundColor
import org.zenmetix.mobile.ui.theme.cardBackgroundColor
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color11
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21

/**
 * Item content with a LazyItemScope receiver that shows a small loading view with the team-loading
 * message.
 */
private val ourTeamViewLambda: @Composable LazyItemScope.() -> Unit = {
    SmallLoadingView(stringResource = stringResource(R.string.psychologist_loading_our_team))
}


/**
 * Stateless card for one psychologist; navigation and sheet opening are delegated to the caller's
 * callbacks.
 */
@Composable
fun PsychologicalConsultationOurTeamItem(
    psychologistListItemModel: PsychologistListItemModel,
    navToProfile: (Int) -> Unit,
    navToCalendar: (Int) -> Unit,
    openBottomSheet: (AvailableTime) -> Unit,
) {
    // Background is applied before padding, so the rounded card colour fills the whole width and
    // the 16dp padding insets the content inside it.
    Column(
        modifier =
            Modifier
                .background(cardBackgroundColor, RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
                .padding(16.dp)
                .fillMaxWidth(),
    ) {
        // The header is clickable without a ripple (indication is null). When the model's id is
        // null the tap does nothing, because navToProfile is only called inside let.
        Row(
            modifier =
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { psychologistListItemModel.id?.let { navToProfile(it) } },
        ) {
            // The avatar string is read once and used as the image data and as both the memory and
            // disk cache keys, so the same URL is reused from cache across cards and
            // recompositions.
            val avatar = psychologistListItemModel.avatar
            // Placeholder and error use the same drawable, so a loading image and a failed image
            // look the same. Worked cases: avatar "" gives 6dp padding with FillWidth, a non-empty
            // URL gives 0dp with Crop, and null also gives 0dp with Crop, since both conditions
            // require a non-null value.
            AsyncImage(
                model =
                    ImageRequest
                        .Builder(LocalPlatformContext.current)
                        .data(avatar)
                        .memoryCacheKey(avatar)
                        .diskCacheKey(avatar)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .placeholder(2131231229)
                        .error(2131231229)
                        .build(),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(avatarBackgroundColor)
                        .padding(if (avatar != null && avatar.isEmpty()) 6.dp else 0.dp),
                // An empty avatar URL shows the placeholder, inset instead of cropped
                contentScale = if (avatar != null && avatar.isEmpty()) ContentScale.FillWidth else ContentScale.Crop,
            )
            // The column is fixed at 64dp, the avatar size, and centred vertically so the two text
            // lines sit level with the middle of the circle.
            Column(
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(64.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Full name built by joining first and last name with a single space.
                Text(
                    "${psychologistListItemModel.firstName} ${psychologistListItemModel.lastName}",
                    style = body1Style.copy(color = color21),
                )
                // A null profession shows an empty line rather than removing the line, so the
                // header height stays the same.
                Text(
                    psychologistListItemModel.profession ?: "",
                    style = caption1Style.copy(color = color05),
                )
            }
        }
        // Row for the first available date, with a tinted 16dp icon and one line of text.
        Row(
            modifier = Modifier.padding(top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint recolours the icon with color05, the same colour as the profession text.
            Image(
                painter = painterResource(2131231108),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(color05),
            )
            // Read once so the null-or-empty check and the formatted string use the same value.
            val firstDate = psychologistListItemModel.firstDate
            // A non-empty firstDate is inserted into a formatted string, while null or "" selects
            // a separate string with no argument. The result is cut with an ellipsis after one
            // line.
            Text(
                if (!firstDate.isNullOrEmpty()) {
                    stringResource(2131953107, firstDate)
                } else {
                    stringResource(2131953109)
                },
                modifier = Modifier.padding(start = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = caption2Style,
            )
        }
        // When listHour is empty the whole chip row is skipped, including the trailing calendar
        // chip, so navToCalendar can only be reached from a card that has at least one hour.
        if (psychologistListItemModel.listHour.isNotEmpty()) {
            // Horizontal chip list nested in a vertical list item, with 8dp gaps between chips and
            // 8dp above the row.
            LazyRow(
                contentPadding = PaddingValues(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    items(psychologistListItemModel.listHour) { availableTime ->
                        Column(
                            modifier =
                                Modifier
                                    .clickable {
                                        // Here clickable comes before background and padding, so
                                        // the whole chip, padding included, responds to taps and
                                        // passes that chip's AvailableTime.
                                        openBottomSheet(availableTime)
                                    }.background(color20, RoundedCornerShape(8.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // Chip label is the slot's startTime string exactly as supplied by the
                            // model.
                            Text(
                                availableTime.startTime,
                                style = caption1Style.copy(color = color11, textAlign = TextAlign.Center),
                            )
                        }
                    }
                    // Trailing chip that opens the full calendar
                    item {
                        // Unlike the hour chips, clickable is applied after padding, so only the
                        // inner text area of this chip takes taps. A null id makes the tap do
                        // nothing.
                        Column(
                            modifier =
                                Modifier
                                    .background(color20, RoundedCornerShape(8.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                    .clickable { psychologistListItemModel.id?.let { navToCalendar(it) } },
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                stringResource(2131953024),
                                style = caption1Style.copy(color = color11, textAlign = TextAlign.Center),
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Takes a nullable flow; while it is null this composable renders nothing, and the callbacks are
 * passed unchanged to every item.
 */
@Composable
fun PsychologicalConsultationOurTeamView(
    eventFlow: Flow<PagingData<PsychologistListItemModel>>?,
    navToProfile: (Int) -> Unit,
    navToCalendar: (Int) -> Unit,
    openBottomSheet: (AvailableTime) -> Unit,
) {
    // Collection happens only when the flow is non-null, and the result is remembered across
    // recompositions for the same flow.
    val lazyPagingItems = eventFlow?.collectAsLazyPagingItems()
    // The list appears only once the initial refresh has finished, whether it succeeded or failed.
    // During that refresh nothing is drawn here, so any loading indicator has to come from the
    // caller.
    if (lazyPagingItems != null && lazyPagingItems.loadState.refresh !is LoadState.Loading) {
        // Items are spaced 8dp apart inside 16dp content padding, and the whole list sits 8dp
        // below whatever is above it.
        LazyColumn(
            modifier = Modifier.padding(top = 8.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(lazyPagingItems.itemCount) {
                    // Reading lazyPagingItems[it] also tells Paging which index is shown, which
                    // triggers loading of the next page as the user scrolls near the end.
                    PsychologicalConsultationOurTeamItem(
                        psychologistListItemModel = lazyPagingItems[it]!!,
                        navToProfile = navToProfile,
                        navToCalendar = navToCalendar,
                        openBottomSheet = openBottomSheet,
                    )
                }
                // Footer shown while the next page is loading
                if (lazyPagingItems.loadState.append is LoadState.Loading) {
                    // The spinner is added as an extra item after the indexed items, so it does
                    // not shift the paging indices used above.
                    item {
                        CircularProgressIndicator()
                    }
                }
            },
        )
    }
}

/**
 * Preview of a single card built from mockPsychologistListItem, with no-op callbacks.
 */
@Preview
@Composable
fun PsychologicalConsultationOurTeamItemPreview() {
    PsychologicalConsultationOurTeamItem(
        mockPsychologistListItem,
        {},
        {},
        {},
    )
}

/**
 * Preview of the full list, passing mockSlotsState as the paging flow and no-op callbacks.
 */
@Preview
@Composable
fun PsychologicalConsultationOurTeamViewPreview() {
    PsychologicalConsultationOurTeamView(
        mockSlotsState,
        {},
        {},
        {},
    )
}
