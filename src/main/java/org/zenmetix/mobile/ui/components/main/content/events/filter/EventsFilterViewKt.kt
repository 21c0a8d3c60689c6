/*
 * Builds the events filter screen in Jetpack Compose. EventsFilterView gets a Hilt view model,
 * collects its filter state, and passes that state plus one callback per control to
 * EventsFilterViewContent, which draws the sections and only reports clicks back. No control
 * changes the filter itself: each forwards to a view model setter, and the updated state comes
 * back through the collected state to redraw the screen. Two MutableState flags owned by the
 * caller act as one-shot requests to clear or cancel. Saving calls the view model and then pops
 * the back stack, while date conversion and the distance label are handled by the two helpers at
 * the end.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

import org.zenmetix.mobile.R
import eventfilter.EventFilterLocation
import eventfilter.EventFilterType
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.CalendarType
import org.zenmetix.mobile.ui.common.CalendarViewContent
import org.zenmetix.mobile.ui.common.HeaderTextStyle
import org.zenmetix.mobile.ui.common.LabelTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.common.views.EventRadioButtonItemView
import org.zenmetix.mobile.ui.components.main.content.events.filter.state.EventsUiFilterState
import org.zenmetix.mobile.ui.components.main.content.events.list.EventsRefreshEffect
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.ClassicActionSlider
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.consentSwitchColors
import org.zenmetix.mobile.ui.theme.AccentColor
import org.zenmetix.mobile.ui.theme.BorderColor
import org.zenmetix.mobile.ui.theme.ButtonBackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardBackgroundColor
import org.zenmetix.mobile.ui.theme.CheckboxCheckedColor
import org.zenmetix.mobile.ui.theme.DisabledButtonBackgroundColor
import org.zenmetix.mobile.ui.theme.FieldShape
import org.zenmetix.mobile.ui.theme.HintTextColor
import org.zenmetix.mobile.ui.theme.PrimaryTextColor
import org.zenmetix.mobile.ui.theme.RangeBoxShape
import org.zenmetix.mobile.ui.theme.ScreenBackgroundColor
import org.zenmetix.mobile.ui.theme.SecondaryTextColor
import org.zenmetix.mobile.ui.theme.SliderColor
import org.zenmetix.mobile.ui.utils.formatDateDotted

/**
 * Stateful entry point that wires the view model to the stateless content. Each request flag is
 * both read and reset here, so the caller only ever sets a flag to true and never needs to set it
 * back to false.
 */
@Composable
fun EventsFilterView(
    navController: NavController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>
) {
    // hiltViewModel() takes the instance from the current ViewModelStoreOwner, so recompositions
    // keep using the same view model and the same filter state.
    val eventsViewModel: EventsFilterViewModel = hiltViewModel()
    // Each new value emitted by filterState triggers a recomposition, and that is the only way
    // changes made through the setters reach the screen.
    val state = eventsViewModel.filterState.collectAsState()
    // On every resume (also when the categories screen closes) the chosen categories are shown
    // again; nothing is saved until the save button.
    EventsRefreshEffect { eventsViewModel.updateViewAfterResume() }
    // The effect is keyed on the flag's value, so it restarts whenever the flag flips. Resetting
    // the flag to false restarts it once more, but the if check skips that run. Without the reset,
    // a second clear request would set true again, the key would not change, and no effect would
    // run.
    LaunchedEffect(clickClearFilter.value) {
        if (clickClearFilter.value) {
            eventsViewModel.clearFilter()
            clickClearFilter.value = false
        }
    }
    // The flag is reset before leaving. Cancel goes straight to popBackStack and never reaches
    // saveFilterAndUpdateList, which only the save button calls.
    LaunchedEffect(clickCancelFilter.value) {
        if (clickCancelFilter.value) {
            clickCancelFilter.value = false
            navController.popBackStack()
        }
    }
    // Each lambda forwards its argument unchanged to one view model method. The categories route
    // string must match a destination registered in the navigation graph, or navigate will fail at
    // runtime.
    EventsFilterViewContent(
        navController = navController,
        eventsFilterUiState = state.value,
        saveFilterAndUpdateList = { eventsViewModel.saveFilterAndUpdateList() },
        clickShowEventCategories = { navController.navigate("eventsFilterCategoriesView") },
        clickEventFilterTypeValue = { eventsViewModel.setEventFilterTypeValue(it) },
        clickEventFilterLocation = { eventsViewModel.setEventFilterLocation(it) },
        clickStartDateEvent = { eventsViewModel.setStartDateEvent(it) },
        clickEndDateEvent = { eventsViewModel.setEndDateEvent(it) },
        clickShowRangeOfStationaryEvents = { eventsViewModel.setDisplayRangeOfStationaryEvents(it) },
        clickSetRangeOfStationaryEvents = { eventsViewModel.setRangeOfStationaryEvents(it) },
        clickCheckedMeetingCenter = { eventsViewModel.setCheckedMeetingCenter() },
        clickCheckedRoboticsCenter = { eventsViewModel.setCheckedRoboticsCenter() },
        clickCheckedInspiratorium = { eventsViewModel.setCheckedInspiratorium() }
    )
}

/**
 * Draws the whole filter from eventsFilterUiState and reports every user action through the
 * callbacks. The only state it holds itself is whether the date picker is open and which date it
 * is editing. navController is used here only to pop the screen after saving.
 */
@Composable
fun EventsFilterViewContent(
    navController: NavController,
    eventsFilterUiState: EventsUiFilterState,
    saveFilterAndUpdateList: () -> Unit,
    clickShowEventCategories: () -> Unit,
    clickEventFilterTypeValue: (EventFilterType) -> Unit,
    clickEventFilterLocation: (EventFilterLocation) -> Unit,
    clickStartDateEvent: (ZonedDateTime?) -> Unit,
    clickEndDateEvent: (ZonedDateTime?) -> Unit,
    clickShowRangeOfStationaryEvents: (Boolean) -> Unit,
    clickSetRangeOfStationaryEvents: (Float) -> Unit,
    clickCheckedMeetingCenter: () -> Unit,
    clickCheckedRoboticsCenter: () -> Unit,
    clickCheckedInspiratorium: () -> Unit
) {
    // first: whether the calendar is open, second: which date is being picked
    val openCalendarType = remember { mutableStateOf(Pair(false, CalendarType.START)) }
    // Both dates are read once per recomposition and shared by the picker below and the two date
    // boxes further down.
    val endDate = eventsFilterUiState.endDateEvent
    val startDate = eventsFilterUiState.startDateEvent
    // The picker is composed only while first is true. When it closes, the next recomposition
    // drops it.
    if (openCalendarType.value.first) {
        val selectedDate = when (openCalendarType.value.second) {
            // The picker receives null when the date being edited has not been chosen yet, for
            // example a start date that is still empty.
            CalendarType.START -> startDate?.toInstant()?.toEpochMilli()
            else -> endDate?.toInstant()?.toEpochMilli()
        }
        // the opposite date limits the range that can be picked
        val limitDate = when (openCalendarType.value.second) {
            // The second element tells the picker which side the limit applies to. When editing
            // START, the end date caps the choice; when editing END, the start date is the floor.
            // Either limit is null while the other date is still empty.
            CalendarType.START -> Pair(endDate?.toInstant()?.toEpochMilli(), CalendarType.START)
            else -> Pair(startDate?.toInstant()?.toEpochMilli(), CalendarType.END)
        }
        // The first callback receives the picked day as nullable epoch milliseconds and stores it
        // on the side being edited. The other two callbacks only close the picker and leave both
        // dates unchanged.
        CalendarViewContent(
            { date ->
                if (openCalendarType.value.second == CalendarType.START) {
                    // A null from the picker is passed on as null, which sends an empty start date
                    // to the setter.
                    clickStartDateEvent(date?.toPickedDate())
                } else {
                    clickEndDateEvent(date?.toPickedDate())
                }
                // Every outcome closes the picker. The CalendarType stored here does not matter
                // while first is false, because each date box sets its own type when it opens the
                // picker.
                openCalendarType.value = Pair(false, CalendarType.START)
            },
            {
                openCalendarType.value = Pair(false, CalendarType.START)
            },
            selectedDate,
            limitDate,
            {
                openCalendarType.value = Pair(false, CalendarType.START)
            }
        )
    }

    // The cards together are taller than many screens, so the outer column scrolls vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        // The header image is stretched with FillBounds to the full width and its intrinsic
        // height, so its aspect ratio is not kept.
        Image(
            painter = painterResource(2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        // Modifier order matters here. Padding before the background leaves a gap above the card,
        // and padding after the background adds space inside the card's bottom edge. The same
        // pattern is used by most of the cards below.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(2131952002),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = HeaderTextStyle.copy(color = SecondaryTextColor)
            )
            // The weighted text takes all the row's width, which keeps the title starting at the
            // left edge.
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131952004),
                    modifier = Modifier.weight(1f),
                    style = TitleTextStyle.copy(color = PrimaryTextColor)
                )
            }
            // The selected type is read once and drives the three radio items and whether the
            // sub-options are shown.
            val eventFilterType = eventsFilterUiState.eventFilterType
            // The item shows as selected only while the type equals SCHOOL_IN_CLOUD. The action
            // object built from clickEventFilterTypeValue is what the item calls on selection.
            EventRadioButtonItemView(
                stringResource(2131952010),
                stringResource(2131952007),
                eventFilterType == EventFilterType.SCHOOL_IN_CLOUD,
                SelectSchoolInCloudEventTypeAction(clickEventFilterTypeValue)
            )
            // The three sub-option rows and their divider exist in the layout only while this type
            // is selected. The other two types show nothing between their radio items.
            if (eventFilterType == EventFilterType.SCHOOL_IN_CLOUD) {
                // The whole row is the click target. The checkbox has onCheckedChange set to null,
                // so tapping the row is the only way to toggle it. The callback takes no argument,
                // so the view model decides the new value, and the box shows it once the state
                // comes back.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable(onClick = TrackSchoolInCloudClickAction(clickCheckedMeetingCenter)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131953017),
                            style = BodyTextStyle.copy(color = PrimaryTextColor)
                        )
                    }
                    // The checked state comes only from the UI state, not from any local value.
                    Checkbox(
                        checked = eventsFilterUiState.isMeetingCenterChecked(),
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = CheckboxCheckedColor,
                            uncheckedColor = HintTextColor
                        )
                    )
                }
                // Same row layout as above, reading isRoboticsCenterChecked and toggling through
                // clickCheckedRoboticsCenter.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable(onClick = TrackCloudRoboticsClickAction(clickCheckedRoboticsCenter)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131953330),
                            style = BodyTextStyle.copy(color = PrimaryTextColor)
                        )
                    }
                    Checkbox(
                        checked = eventsFilterUiState.isRoboticsCenterChecked(),
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = CheckboxCheckedColor,
                            uncheckedColor = HintTextColor
                        )
                    )
                }
                // Same row layout again, bound to isInspiratoriumChecked and
                // clickCheckedInspiratorium.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable(onClick = TrackInspirationalClickAction(clickCheckedInspiratorium)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(2131952372),
                            style = BodyTextStyle.copy(color = PrimaryTextColor)
                        )
                    }
                    Checkbox(
                        checked = eventsFilterUiState.isInspiratoriumChecked(),
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = CheckboxCheckedColor,
                            uncheckedColor = HintTextColor
                        )
                    )
                }
                // The divider separates the sub-options from the next radio item and disappears
                // together with them.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    thickness = 1.dp,
                    color = BorderColor
                )
            }
            // Selected only for SOCIAL. Choosing it hides the sub-options above, because the if at
            // the top of this group no longer matches.
            EventRadioButtonItemView(
                stringResource(2131952011),
                stringResource(2131952008),
                eventFilterType == EventFilterType.SOCIAL,
                SelectSocialEventTypeAction(clickEventFilterTypeValue)
            )
            // Selected only for ALL. Its first label uses the same string id as the ALL location
            // item further down.
            EventRadioButtonItemView(
                stringResource(2131952012),
                stringResource(2131952009),
                eventFilterType == EventFilterType.ALL,
                SelectAllEventTypeAction(clickEventFilterTypeValue)
            )
        }

        // Categories card. Its content is only a summary; the selection itself is made on the
        // categories screen.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(2131951953),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = TitleTextStyle.copy(color = PrimaryTextColor)
            )
            Text(
                text = stringResource(2131952108),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = BodyTextStyle.copy(color = SecondaryTextColor)
            )
            // Tapping anywhere on the bordered field opens the categories screen through
            // clickShowEventCategories.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .border(1.dp, BorderColor, FieldShape)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { clickShowEventCategories() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both null and empty text count as no selection. In that case the field shows a
                // hint string in HintTextColor; otherwise it shows the text in PrimaryTextColor,
                // cut to one line with an ellipsis.
                val categoriesText = eventsFilterUiState.categoriesText
                Text(
                    text = if (!categoriesText.isNullOrEmpty()) categoriesText else stringResource(2131951792),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BodyTextStyle.copy(
                        color = if (!categoriesText.isNullOrEmpty()) PrimaryTextColor else HintTextColor
                    )
                )
                // The trailing icon sits outside the weighted text, so a long category list
                // ellipsizes before reaching it.
                Image(
                    painter = painterResource(2131231116),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
        }

        // Date range card: a title, a description, a label, and the two date boxes.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(2131951873),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = TitleTextStyle.copy(color = PrimaryTextColor)
            )
            Text(
                text = stringResource(2131952106),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = BodyTextStyle.copy(color = SecondaryTextColor)
            )
            Text(
                text = stringResource(2131951791),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 2.dp)
                    .fillMaxWidth(),
                style = LabelTextStyle.copy(color = PrimaryTextColor, fontWeight = FontWeight.SemiBold)
            )
            // SpaceBetween has no effect here because both boxes are weighted 1f. They split the
            // width left over after the 16dp spacer into two equal halves.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both styles are defined once for the two boxes: hint color for an empty date,
                // primary color for a set one.
                val placeholderStyle = BodyTextStyle.copy(color = HintTextColor, textAlign = TextAlign.Center)
                val dateStyle = BodyTextStyle.copy(color = PrimaryTextColor, textAlign = TextAlign.Center)
                // Tapping this box opens the picker for START. The picker's limit is then the end
                // date.
                Row(
                    modifier = Modifier
                        .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                        .height(48.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(CardBackgroundColor, RoundedCornerShape(8.dp))
                        .clickable { openCalendarType.value = Pair(true, CalendarType.START) }
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null start date shows a placeholder string instead of a formatted date.
                    if (startDate == null) {
                        Text(
                            text = stringResource(2131952162),
                            style = placeholderStyle
                        )
                    } else {
                        // A set date is shown through formatDateDotted. Because the stored value
                        // is UTC midnight, the formatted day depends on how that helper treats the
                        // zone.
                        Text(
                            text = startDate.formatDateDotted(),
                            style = dateStyle
                        )
                    }
                    // The weighted spacer pushes the calendar icon to the box's right edge
                    // whatever the date text's width.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(2131231108),
                        contentDescription = "image description",
                        contentScale = ContentScale.None
                    )
                }
                // Fixed gap between the two boxes.
                Spacer(modifier = Modifier.width(16.dp))
                // Mirror of the start box. Tapping it opens the picker for END, limited by the
                // start date.
                Row(
                    modifier = Modifier
                        .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                        .height(48.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(CardBackgroundColor, RoundedCornerShape(8.dp))
                        .clickable { openCalendarType.value = Pair(true, CalendarType.END) }
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null end date gets its own placeholder string, separate from the start
                    // one.
                    if (endDate == null) {
                        Text(
                            text = stringResource(2131953446),
                            style = placeholderStyle
                        )
                    } else {
                        Text(
                            text = endDate.formatDateDotted(),
                            style = dateStyle
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(2131231108),
                        contentDescription = "image description",
                        contentScale = ContentScale.None
                    )
                }
            }
        }

        // Location card. Unlike the cards above, it has outer padding only and no inner bottom
        // padding after the background.
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .background(CardBackgroundColor, RoundedCornerShape(16.dp))
        ) {
            Text(
                text = stringResource(2131952005),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = TitleTextStyle.copy(color = PrimaryTextColor)
            )
            // The selected location decides which item is highlighted and whether the distance
            // controls can appear.
            val eventFilterLocation = eventsFilterUiState.eventFilterLocation
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                // Weights 14, 1, 14, 1 and 14 add up to 44. Each item takes 14/44 of the row's
                // width and each spacer 1/44, so the three items are always equal in width.
                Column(modifier = Modifier.weight(14f)) {
                    // Arguments are the label, a drawable resource id, whether this item is
                    // selected, and the click handler built from clickEventFilterLocation.
                    EventFilterLocationItemView(
                        stringResource(2131952006),
                        2131231160,
                        eventFilterLocation == EventFilterLocation.STATIONARY,
                        SelectStationaryLocationAction(clickEventFilterLocation)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.weight(14f)) {
                    // Online is the only item with an inline handler, because it also has to hide
                    // the distance controls.
                    EventFilterLocationItemView(
                        stringResource(2131953173),
                        2131231214,
                        eventFilterLocation == EventFilterLocation.ONLINE,
                        {
                            // The location is set first, then the range display is switched off.
                            // The range switch is hidden for ONLINE, so it would otherwise stay on
                            // with no way to change it from this screen.
                            clickEventFilterLocation(EventFilterLocation.ONLINE)
                            clickShowRangeOfStationaryEvents(false)
                        }
                    )
                }
                // Second spacer, matching the one between the first two items.
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.weight(14f)) {
                    // ALL keeps the distance controls available, just like STATIONARY.
                    EventFilterLocationItemView(
                        stringResource(2131952012),
                        2131231139,
                        eventFilterLocation == EventFilterLocation.ALL,
                        SelectAllLocationAction(clickEventFilterLocation)
                    )
                }
            }
            // When isLocationEnabled is false, the range controls are replaced by the two-part
            // message in the else branch.
            if (eventsFilterUiState.isLocationEnabled()) {
                // The range applies only to stationary events, so it is offered for ALL and
                // STATIONARY but not for ONLINE.
                if (eventFilterLocation == EventFilterLocation.ALL || eventFilterLocation == EventFilterLocation.STATIONARY) {
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2131952003),
                            modifier = Modifier.weight(1f),
                            style = LabelTextStyle.copy(color = PrimaryTextColor, fontWeight = FontWeight.SemiBold)
                        )
                        // The switch passes its new checked value to the action built from
                        // clickShowRangeOfStationaryEvents. The position shown always comes back
                        // from displayRangeOfStationaryEvents.
                        Switch(
                            checked = eventsFilterUiState.displayRangeOfStationaryEvents,
                            onCheckedChange = DisplayRangeStationaryAction(clickShowRangeOfStationaryEvents),
                            colors = consentSwitchColors()
                        )
                    }
                    // The slider and its label exist only while the switch is on.
                    if (eventsFilterUiState.displayRangeOfStationaryEvents) {
                        Row(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        ) {
                            // A null range is shown as 12. The slider spans 1 to 201, and 201 is
                            // the value the formatter shows as a symbol instead of a number. Moves
                            // go to the action built from clickSetRangeOfStationaryEvents.
                            ClassicActionSlider(
                                eventsFilterUiState.rangeOfStationaryEvents ?: 12F,
                                1F..201F,
                                SliderColor,
                                AccentColor,
                                CardBackgroundColor,
                                SliderColor,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp)
                                    .align(Alignment.CenterVertically),
                                onValueChange = DistanceChangedAction(clickSetRangeOfStationaryEvents)
                            )
                            // The fixed 86dp width keeps the slider's length steady as the label
                            // text changes, for example from 9 km to 150 km.
                            Box(
                                modifier = Modifier
                                    .width(86.dp)
                                    .border(1.dp, BorderColor, RangeBoxShape)
                            ) {
                                // Uses the same 12 fallback as the slider, so the label and the
                                // thumb always agree when no range is stored.
                                Text(
                                    text = formatRangeOfStationaryEvents(eventsFilterUiState.rangeOfStationaryEvents ?: 12F),
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .fillMaxWidth(),
                                    style = BodyTextStyle.copy(color = PrimaryTextColor, textAlign = TextAlign.Center)
                                )
                            }
                        }
                    }
                }
            } else {
                // Both parts come from string resources and are joined with one space between
                // them.
                val message = stringResource(2131951999)
                val highlightedMessage = stringResource(2131952000)
                // Worked example: if message is 10 characters long and the highlighted part is 5,
                // fullMessage is 16 characters, and the span below covers indexes 10 to 16.
                val fullMessage = "$message $highlightedMessage"
                // the second part of the message is emphasized
                val description = AnnotatedString(
                    fullMessage,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.SemiBold),
                            message.length,
                            fullMessage.length
                        )
                    )
                )
                // The annotated text keeps the SemiBold span on top of the base body style and
                // color.
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    style = BodyTextStyle.copy(color = SecondaryTextColor, textAlign = TextAlign.Center)
                )
            }
        }

        // Footer card holding the save button, with no rounded corners, unlike the cards above.
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .background(CardBackgroundColor)
                .padding(bottom = 16.dp)
        ) {
            // saveFilterAndUpdateList runs before popBackStack. This is the only path on this
            // screen that persists the edited filter.
            Button(
                onClick = {
                    saveFilterAndUpdateList()
                    navController.popBackStack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                shape = ButtonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonBackgroundColor,
                    disabledContainerColor = DisabledButtonBackgroundColor
                )
            ) {
                // The label is looked up through the generated R.string name, while every other
                // text here uses a numeric resource id.
                Text(text = stringResource(R.string.events_filter_save))
            }
        }
    }
}

/**
 * Callers here always pass a non-null value. Values below 201 are truncated by toInt, so 37.9
 * becomes "37 km". The slider's maximum of 201 is shown as the fixed symbol text followed by "
 * km".
 */
fun formatRangeOfStationaryEvents(range: Float?): String {
    return (if ((range ?: 0F) < 201F) {
        (range?.toInt()).toString()
    } else {
        "\u221e"
    }) + " km"
}

/**
 * The date picker hands back the chosen day as UTC midnight in epoch milliseconds; the filter keeps
 * it as that instant, so handing it back to the picker selects the same day.
 */
private fun Long.toPickedDate(): ZonedDateTime = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC)
