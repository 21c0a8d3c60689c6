/*
 * Renders the filter screen for map events and connects it to MapEventsFilterViewModel.
 * MapEventsFilterView gets the model from Hilt and collects its filter state. It passes that
 * state, with one callback per control, into MapEventsFilterViewContent, so each edit goes into
 * the model and returns as a new state that recomposes the screen. Two caller-owned
 * MutableState<Boolean> flags act as one-shot triggers: setting one to true clears the filter or
 * leaves the screen, and the screen sets it back to false. The content keeps only the date
 * picker's visibility locally, and the apply button saves through the model before navigating up.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.R
import eventfilter.EventFilterType
import org.zenmetix.mobile.ui.common.CalendarType
import org.zenmetix.mobile.ui.common.CalendarViewContent
import org.zenmetix.mobile.ui.common.HeaderTextStyle as createTextStyle
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventRadioButtonFilterItemView as FilterRadioButtonItem
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.state.MapEventsUiFilterState
import org.zenmetix.mobile.ui.theme.accentColor
import org.zenmetix.mobile.ui.theme.borderColor
import org.zenmetix.mobile.ui.theme.buttonColor
import org.zenmetix.mobile.ui.theme.buttonDisabledColor
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color02
import org.zenmetix.mobile.ui.theme.textHintColor
import org.zenmetix.mobile.ui.theme.textPrimaryColor
import org.zenmetix.mobile.ui.theme.textSecondaryColor
import org.zenmetix.mobile.ui.theme.fieldShape
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.utils.formatDate as formatDateDotted
import androidx.navigation.NavController
import java.time.ZonedDateTime

/**
 * Stateful entry point. It owns the model and the handling of the two external flags, and leaves
 * all drawing to MapEventsFilterViewContent.
 */
@Composable
fun MapEventsFilterView(
    navController: NavController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>
) {
    // hiltViewModel() takes the model from the current ViewModelStoreOwner, which under Navigation
    // Compose is the back stack entry. The model therefore survives recomposition and lives as
    // long as this destination does.
    val model: MapEventsFilterViewModel = hiltViewModel()
    // collectAsState() without an initial value only exists for StateFlow, so a current value is
    // always present, and each new emission recomposes the content below.
    val filterState by model.filterState.collectAsState()

    // Hands EventsViewInit a callback that asks the model to show the clear button. When that
    // callback runs is decided by EventsViewInit.
    EventsViewInit { model.showClearButton() }

    // This effect restarts only when the flag's value changes, and it also runs on first
    // composition. The if-check makes a change to false do nothing. The flag goes back to false, so
    // the toolbar's next tap (which flips it) clears again.
    LaunchedEffect(clickClearFilter.value) {
        // The model clears first and the flag is reset afterwards. Another true can therefore only
        // arrive as a new change, after this clear has been requested.
        if (clickClearFilter.value) {
            model.clearFilter()
            clickClearFilter.value = false
        }
    }

    // Same keying as the clear effect: only a change to true navigates up, and the flag goes back
    // to false.
    LaunchedEffect(clickCancelFilter.value) {
        // The flag is reset before navigating. Otherwise it would still be true if this screen
        // were composed again with the same state object, and the first-composition run of this
        // effect would navigate up at once.
        if (clickCancelFilter.value) {
            clickCancelFilter.value = false
            navController.navigateUp()
        }
    }

    // The content gets plain values and lambdas, never the model. Every control reports back
    // through one of these callbacks, and its visible state changes only once the model publishes
    // a new filterState. The categories row navigates to its own route and changes nothing here
    // directly.
    MapEventsFilterViewContent(navController, filterState,
        saveFilterAndUpdateList = { model.saveFilterAndUpdateList() },
        clickShowEventCategories = { navController.navigate("mapEventsFilterCategoriesView") },
        clickEventFilterTypeValue = { model.setEventFilterTypeValue(it) },
        clickStartDateEvent = { model.setStartDateEvent(it) },
        clickEndDateEvent = { model.setEndDateEvent(it) },
        clickCheckedMeetingCenter = { model.setCheckedMeetingCenter() },
        clickCheckedRoboticsCenter = { model.setCheckedRoboticsCenter() })

}

/**
 * Draws the filter from the given state and reports user actions through the callbacks. Apart from
 * the date picker's open and target flags, nothing here stores filter values.
 */
@Composable
fun MapEventsFilterViewContent(
    navController: NavController,
    mapEventsFilterUiState: MapEventsUiFilterState,
    saveFilterAndUpdateList: () -> Unit,
    clickShowEventCategories: () -> Unit,
    clickEventFilterTypeValue: (EventFilterType) -> Unit,
    clickStartDateEvent: (ZonedDateTime?) -> Unit,
    clickEndDateEvent: (ZonedDateTime?) -> Unit,
    clickCheckedMeetingCenter: () -> Unit,
    clickCheckedRoboticsCenter: () -> Unit
) {
    // first: whether the date picker is open, second: which date it edits
    val showDatePicker = remember { mutableStateOf(Pair(false, CalendarType.START)) }

    // The picker is drawn only while the first flag is true. Because the flag is kept with
    // remember and not rememberSaveable, the picker closes when this composable leaves composition
    // or the activity is recreated.
    if (showDatePicker.value.first) {
        // Both stored dates are converted to epoch milliseconds for the picker, and a missing date
        // stays null. A date of 1970-01-01T00:00Z gives 0, and toPickedDate turns 0 back into that
        // same UTC date.
        val dateStartMillis = mapEventsFilterUiState.startDateEvent?.toInstant()?.toEpochMilli()
        val dateEndMillis = mapEventsFilterUiState.endDateEvent?.toInstant()?.toEpochMilli()
        // Chooses the date the picker starts on: the start date when editing START, otherwise the
        // end date. With START open, a start of null and an end of 0, dateMillis is null.
        val dateMillis = when (showDatePicker.value.second) {
            CalendarType.START -> dateStartMillis
            else -> dateEndMillis
        }

        // Pairs the opposite end's date with the edited side. Editing START with an end date of 0
        // gives Pair(0, START), and editing END with no start gives Pair(null, END).
        // CalendarViewContent receives this as its selection argument.
        val calendarSelection = when (showDatePicker.value.second) {
            CalendarType.START -> Pair(dateEndMillis, CalendarType.START)
            else -> Pair(dateStartMillis, CalendarType.END)
        }

        // All three non-selection callbacks and the selection callback end by setting the first
        // flag to false. Only the open flag changes; the stored side is kept.
        CalendarViewContent(
            { selectedDate ->
                if (showDatePicker.value.second == CalendarType.START) {
                    // The picked milliseconds are read as a UTC date before being sent to the
                    // model. A null selection is forwarded as null, so the model receives no date
                    // for that side.
                    clickStartDateEvent(selectedDate?.toPickedDate())
                } else {
                    clickEndDateEvent(selectedDate?.toPickedDate())
                }
                // Closing happens after the date callback, so the model has already been given the
                // new value when the picker leaves the tree.
                showDatePicker.value = Pair(false, showDatePicker.value.second)
            },
            {
                showDatePicker.value = Pair(false, showDatePicker.value.second)
            },
            dateMillis,
            calendarSelection,
        ) {
            showDatePicker.value = Pair(false, showDatePicker.value.second)
        }

    }

    // The whole screen scrolls as one column. Each section below is a Column with 16dp top padding
    // and a rounded color02 background, except the last one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color01())
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(id = 2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // Event type section. Its three radio items compare eventFilterType with their own
        // constant, so at most one appears selected, and tapping one sends that constant to the
        // model.
        Column(
            Modifier
                .padding(top = 16.dp)
                .background(color02(), RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(id = 2131952002),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = createTextStyle().copy(color = textSecondaryColor()),
            )

            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = 2131952004),
                    modifier = Modifier.weight(1f),
                    style = body1Style().copy(color = textPrimaryColor()),
                )
            }

            // Each FilterRadioButtonItem is given two strings, its selected state and its click
            // action, in that order.
            FilterRadioButtonItem(
                stringResource(id = 2131952010),
                stringResource(id = 2131952007),
                mapEventsFilterUiState.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD,
                { clickEventFilterTypeValue(EventFilterType.SCHOOL_IN_CLOUD) }
            )

            // The two center checkboxes and the divider are shown only while SCHOOL_IN_CLOUD is
            // selected. Choosing SOCIAL or ALL removes them from the layout, while their checked
            // values stay in the state.
            if (mapEventsFilterUiState.eventFilterType == EventFilterType.SCHOOL_IN_CLOUD) {
                // The whole row is the click target and calls the toggle callback. The callback
                // takes no argument, so the model decides the new checked value itself.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable { clickCheckedMeetingCenter() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = 2131953017),
                            style = caption1Style().copy(color = textPrimaryColor())
                        )
                    }
                    // onCheckedChange = null makes the Checkbox display-only in Material 3, so
                    // only the row's clickable toggles it and a tap is not handled twice.
                    Checkbox(
                        checked = mapEventsFilterUiState.checkedMeetingCenter,
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = accentColor(),
                            uncheckedColor = textHintColor()
                        )
                    )
                }

                // Same layout and toggle pattern as the meeting center row, bound to
                // checkedRoboticsCenter.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable { clickCheckedRoboticsCenter() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(id = 2131953330),
                            style = caption1Style().copy(color = textPrimaryColor())
                        )
                    }
                    Checkbox(
                        checked = mapEventsFilterUiState.checkedRoboticsCenter,
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = accentColor(),
                            uncheckedColor = textHintColor()
                        )
                    )
                }

                Divider(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    thickness = 1.dp,
                    color = borderColor()
                )
            }

            FilterRadioButtonItem(
                stringResource(id = 2131952011),
                stringResource(id = 2131952008),
                mapEventsFilterUiState.eventFilterType == EventFilterType.SOCIAL,
                { clickEventFilterTypeValue(EventFilterType.SOCIAL) }
            )

            FilterRadioButtonItem(
                stringResource(id = 2131952012),
                stringResource(id = 2131952009),
                mapEventsFilterUiState.eventFilterType == EventFilterType.ALL,
                { clickEventFilterTypeValue(EventFilterType.ALL) }
            )
        }

        Column(
            Modifier
                .padding(top = 16.dp)
                .background(color02(), RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(id = 2131951953),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = body1Style().copy(color = textPrimaryColor()),
            )

            Text(
                text = stringResource(id = 2131952107),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style().copy(color = textSecondaryColor())
            )

            // A field-styled row. Tapping anywhere on it runs clickShowEventCategories, which
            // opens the categories screen, and nothing here edits the categories in place.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .border(1.dp, borderColor(), fieldShape)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { clickShowEventCategories() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Copied into a local val so the isNullOrEmpty contract can narrow it to a
                // non-null String for Text. Null and "" both fall back to the placeholder string
                // drawn in the hint color, and any other text is shown in the primary color.
                val selectedCategoriesText = mapEventsFilterUiState.selectedCategoriesText
                // maxLines = 1 with Ellipsis keeps the row at its fixed 48dp height however many
                // category names the text holds.
                Text(
                    text = if (!selectedCategoriesText.isNullOrEmpty()) selectedCategoriesText else stringResource(id = 2131951792),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = caption1Style().copy(
                        color = if (!selectedCategoriesText.isNullOrEmpty()) textPrimaryColor() else textHintColor()
                    )
                )
                Image(
                    painter = painterResource(id = 2131231116),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
        }

        Column(
            Modifier
                .padding(top = 16.dp)
                .background(color02(), RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(id = 2131951873),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = body1Style().copy(color = textPrimaryColor()),
            )

            Text(
                text = stringResource(id = 2131952106),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style().copy(color = textSecondaryColor())
            )

            Text(
                text = stringResource(id = 2131951791),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 2.dp)
                    .fillMaxWidth(),
                style = label1Style().copy(color = textPrimaryColor())
            )

            // Two equal date boxes. Each carries weight(1f) and a 16dp spacer sits between them,
            // so they split the remaining width in half.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both styles are built once per recomposition of this row and shared by the start
                // and end boxes: the hint style for an empty date, the primary style for a set
                // one.
                val hintDateStyle = caption1Style().copy(color = textHintColor(), textAlign = TextAlign.Center)
                val dateStyle = caption1Style().copy(color = textPrimaryColor(), textAlign = TextAlign.Center)

                // Tapping opens the picker for the start date. The box shows a hint string while
                // startDateEvent is null, and otherwise the date formatted by formatDateDotted.
                Row(
                    modifier = Modifier
                        .border(1.dp, borderColor(), RoundedCornerShape(8.dp))
                        .height(48.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(color02(), RoundedCornerShape(8.dp))
                        .clickable { showDatePicker.value = Pair(true, CalendarType.START) }
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (mapEventsFilterUiState.startDateEvent == null) {
                        Text(
                            text = stringResource(id = 2131952162),
                            style = hintDateStyle
                        )
                    } else {
                        Text(
                            text = formatDateDotted(mapEventsFilterUiState.startDateEvent),
                            style = dateStyle
                        )
                    }
                    // The weighted spacer pushes the calendar icon to the box's end edge whatever
                    // the text width.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = 2131231108),
                        contentDescription = "image description",
                        contentScale = ContentScale.None
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                // Mirror of the start box, but it opens the picker for END and reads endDateEvent.
                Row(
                    modifier = Modifier
                        .border(1.dp, borderColor(), RoundedCornerShape(8.dp))
                        .height(48.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(color02(), RoundedCornerShape(8.dp))
                        .clickable { showDatePicker.value = Pair(true, CalendarType.END) }
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (mapEventsFilterUiState.endDateEvent == null) {
                        Text(
                            text = stringResource(id = 2131953446),
                            style = hintDateStyle
                        )
                    } else {
                        Text(
                            text = formatDateDotted(mapEventsFilterUiState.endDateEvent),
                            style = dateStyle
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = 2131231108),
                        contentDescription = "image description",
                        contentScale = ContentScale.None
                    )
                }
            }
        }

        Column(
            Modifier
                .padding(top = 16.dp)
                .background(color02(), RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(id = 2131952005),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = body1Style().copy(color = textPrimaryColor()),
            )

            // A static row with an icon and a hint-colored text; it has no click handler and reads
            // no state.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = 2131231146),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(id = 2131952986),
                    modifier = Modifier.padding(start = 8.dp),
                    style = caption1Style().copy(color = textHintColor())
                )
            }
        }

        // The last section has a 24dp top gap and a background without rounded corners.
        Column(
            Modifier
                .padding(top = 24.dp)
                .background(color02())
                .padding(bottom = 16.dp)
        ) {
            // Saves through the model before navigating up, so the save is requested while this
            // screen and its model are still on the back stack. The Button has no enabled argument
            // and is always clickable.
            Button(
                onClick = {
                    saveFilterAndUpdateList()
                    navController.navigateUp()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                shape = shapeSmall(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor(),
                    disabledContainerColor = buttonDisabledColor()
                ),
            ) {
                Text(
                    text = stringResource(id = R.string.show_events)
                )
            }
        }
    }
}

/** The picker's day (UTC midnight, in milliseconds) as a date. */
private fun Long.toPickedDate(): ZonedDateTime = java.time.Instant.ofEpochMilli(this).atZone(java.time.ZoneOffset.UTC)
