/*
 * Shows a short preview of one map event: an image with a kind badge, the date, title, kind,
 * address, organizer, occurrence count, description, categories and a button that opens the full
 * details. The composable takes its state from a view model keyed by event id and asks it to load
 * the event each time the screen resumes. Until loading ends with an event present, only a loading
 * indicator is drawn. Taps anywhere on the card or on the button call the details callback, and
 * the close icon calls the close callback, which is also handed to the view model.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1BoldStyle
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.date.formatEventDate
import org.zenmetix.mobile.ui.common.loading.LoadingView
import org.zenmetix.mobile.ui.theme.accentColor
import org.zenmetix.mobile.ui.theme.avatarBackgroundColor
import org.zenmetix.mobile.ui.theme.buttonColor
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.descriptionTextColor
import org.zenmetix.mobile.ui.theme.primaryTextColor
import org.zenmetix.mobile.ui.theme.secondaryTextColor
import org.zenmetix.mobile.ui.utils.countRemainingEvents
import org.zenmetix.mobile.ui.utils.pickDisplayDate
import app.event.model.EventKind
import app.event.model.EventsTab

/**
 * Including the event id in the view model key gives each event its own view model instance, so
 * switching events does not show the previous event's state.
 */
@Composable
fun MapEventPreviewView(
    eventId: Long,
    onClickShowEventDetails: () -> Unit,
    onClickCloseView: () -> Unit,
    model: MapEventPreviewViewModel = hiltViewModel(key = "mapEventPreview$eventId")
) {

    // Collecting the state flow recomposes the view whenever the view model publishes a new state.
    val uiState by model.uiState.collectAsState()

    // With a constant null key the effect is not restarted by recomposition; its block runs on
    // every resume, so the event is fetched again whenever the screen comes back to the
    // foreground.
    LifecycleResumeEffect(null) {
        model.getEvent(
            hideBottomSheet = onClickCloseView,
            eventId = eventId
        )
        // There is nothing to release on pause or dispose, so the cleanup block is empty.
        onPauseOrDispose {
        }
    }

    // Remembered so the same interaction source survives recomposition for the ripple-less card
    // click below.
    val interactionSource = remember { MutableInteractionSource() }

    val event = uiState.mapEvent

    // The loading branch is drawn whenever loading is still in progress or no event is present, so
    // a finished load without an event also keeps showing it.
    if (!uiState.isLoading && event != null) {
        val context = LocalContext.current

        // The flag is nullable, so null is treated the same as false.
        val isPeriodic = event.isPeriodicEvent == true

        // Periodic events show the date picked from their list of dates
        val (displayDate, displayCount) = if (isPeriodic) {
            // For periodic events the helper returns the date and count to show as a pair; for
            // example, a non-periodic event with count 3 skips it and shows its start date with a
            // count of 3.
            pickDisplayDate(event.dates, event.soonestDate, EventsTab.ALL_EVENTS)
        } else {
            Pair(event.dateTimeStart, event.count)
        }

        // Indication is null, so tapping anywhere on the card opens the details without a ripple.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClickShowEventDetails() }
                )
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                ) {
                    // The URL itself serves as both memory and disk cache key, so the same image
                    // is reused from cache across previews; the same resource is shown while
                    // loading and if loading fails.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalPlatformContext.current)
                            .data(event.imageUrl)
                            .memoryCacheKey(event.imageUrl)
                            .diskCacheKey(event.imageUrl)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .placeholder(2131231241)
                            .error(2131231241)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    // Box stacks its children, so this 16 dp circle overlaps the lower-right
                    // corner of the 64 dp image as a badge showing the event's icon.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(primaryTextColor, CircleShape)
                            .align(Alignment.BottomEnd)
                    ) {
                        Image(
                            painter = painterResource(id = event.iconRes),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(2.dp)
                                .align(Alignment.Center),
                            contentScale = ContentScale.Inside
                        )
                    }
                }

                // Weight makes this column take the width left between the image and the close
                // icon.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = 2131231108),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(accentColor)
                        )
                        // Only periodic events pass a count of remaining occurrences to the
                        // formatter; other events pass null.
                        Text(
                            text = formatEventDate(
                                context,
                                displayDate,
                                event.dateTimeEnd,
                                if (isPeriodic) countRemainingEvents(EventsTab.ALL_EVENTS, event.dates)
                                else null
                            ),
                            modifier = Modifier.padding(start = 4.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = caption1Style().copy(color = accentColor)
                        )
                    }

                    // trimIndent strips common leading indentation and blank first and last lines
                    // before the title is cut to one line.
                    Text(
                        text = event.title.trimIndent(),
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = heading1Style().copy(color = primaryTextColor)
                    )

                    val eventKind = event.eventKind
                    // A missing kind hides the whole row; a meeting center kind picks one label
                    // and every other kind shares the other.
                    if (eventKind != null) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = 2131231144),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(secondaryTextColor)
                            )
                            Text(
                                text = stringResource(
                                    when (eventKind) {
                                        EventKind.MEETING_CENTER -> 2131953330
                                        else -> 2131953017
                                    }
                                ),
                                modifier = Modifier.padding(start = 4.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = body1Style().copy(color = secondaryTextColor)
                            )
                        }
                    }

                    val address = event.address
                    // The address has no line limit, so it may wrap; top alignment plus the icon's
                    // 1 dp top padding keep the icon level with the first line.
                    if (address != null) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(id = 2131231160),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(top = 1.dp)
                                    .size(16.dp),
                                colorFilter = ColorFilter.tint(secondaryTextColor)
                            )
                            Text(
                                text = address,
                                modifier = Modifier.padding(start = 4.dp),
                                style = body1Style().copy(color = secondaryTextColor)
                            )
                        }
                    }
                }

                // This icon's own clickable handles its tap, so closing does not also trigger the
                // card's details click.
                Image(
                    painter = painterResource(id = 2131231121),
                    contentDescription = "",
                    modifier = Modifier.clickable { onClickCloseView() }
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cached by URL like the event image, with its own resource shown while loading
                // and on failure; the background color fills any area the image leaves uncovered.
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(event.organizerImageUrl)
                        .memoryCacheKey(event.organizerImageUrl)
                        .diskCacheKey(event.organizerImageUrl)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .placeholder(2131231229)
                        .error(2131231229)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(avatarBackgroundColor),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(2131953187),
                    modifier = Modifier.padding(start = 4.dp),
                    style = body1Style().copy(color = secondaryTextColor)
                )
                Text(
                    text = event.organizerName.trimIndent(),
                    modifier = Modifier.padding(start = 4.dp),
                    style = body1BoldStyle().copy(color = secondaryTextColor)
                )
            }

            // A null or non-positive count hides the row; a count of 3 passes 3 both as the plural
            // quantity and as the formatting argument.
            if ((displayCount ?: 0) > 0) {
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                ) {
                    Image(
                        painter = painterResource(id = 2131231208),
                        contentDescription = ""
                    )
                    Text(
                        text = pluralStringResource(2131820552, displayCount ?: 0, displayCount ?: 0),
                        modifier = Modifier.padding(start = 4.dp, end = 16.dp),
                        style = body1Style().copy(color = secondaryTextColor)
                    )
                }
            }

            // Only the first three lines of the description are shown, ending in an ellipsis.
            Text(
                text = event.description.trimIndent(),
                modifier = Modifier.padding(top = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = body1Style().copy(color = descriptionTextColor)
            )

            Text(
                text = stringResource(2131951989),
                modifier = Modifier.padding(top = 16.dp),
                style = heading1Style().copy(color = primaryTextColor)
            )

            // Each category is drawn as a chip with its name and color, spaced 8 dp apart.
            LazyRow(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(event.categories) { category ->
                    MapEventPreviewItemTheme(category.name, category.color)
                }
            }

            // Calls the same callback as tapping the card; enabled is left at its default, and the
            // disabled color matches the normal one.
            Button(
                onClick = onClickShowEventDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor,
                    disabledContainerColor = buttonColor
                )
            ) {
                Text(text = stringResource(R.string.show_event_details))
            }
        }

    } else {

        // Shown while loading and whenever no event is available.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(64.dp)
        ) {
            LoadingView()
        }
    }
}

@Composable
@Preview
private fun MapEventPreviewPreview() {
    // Renders the view with a fixed id and empty callbacks, getting the view model from its
    // default parameter.
    MapEventPreviewView(
        eventId = 123,
        onClickShowEventDetails = {},
        onClickCloseView = {}
    )
}
