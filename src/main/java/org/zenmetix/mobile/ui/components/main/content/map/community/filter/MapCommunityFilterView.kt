/*
 * Renders the community map filter screen, where the user picks groups or classes and categories
 * and then applies or leaves the filter. MapCommunityFilterView gets its view model from Hilt and
 * collects its UI state. It calls updateView on every resume and handles two Boolean flags owned
 * by the caller, one for clear and one for cancel, resetting each flag to false after use.
 * MapCommunityFilterViewContent holds no state of its own: it draws whatever state it is given and
 * sends clicks to callbacks, which is why the preview can render it with a default state and empty
 * lambdas. Applying saves through the view model, while cancelling skips saving; both then pop the
 * back stack.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import analytics.AnalyticsFlags
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent as onLifecycleEvent
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.state.MapCommunityUiFilterState
import db.UserRole
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.theme.color23 as buttonContainerColor

@Composable
fun MapCommunityFilterView(
    navController: NavHostController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>
) {
    // Reading the state through collectAsState means each new value from uiStateFlow recomposes
    // this screen with the current selections.
    val model: MapCommunityFilterViewModel = hiltViewModel()
    val state: MapCommunityUiFilterState by model.uiStateFlow.collectAsState()

    // The class, participant-group and category pickers are separate destinations reached from
    // here, so coming back from any of them resumes this screen and runs updateView again.
    onLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.updateView()
            else -> Unit
        }
    }

    // The effect is keyed on the flag's value, so it restarts only when that value changes. The
    // flag is reset to false right away so that the caller's next true counts as a change. Without
    // the reset, a second clear click would set true over true and nothing would run. The restart
    // caused by the reset sees false and does nothing.
    LaunchedEffect(clickClearFilter.value) {
        if (clickClearFilter.value) {
            clickClearFilter.value = false
            // The order is kept as written: the data source is cleared first, then the view is
            // refreshed, then the clear button is shown.
            model.mapCommunityFilterDataSource.clearFilters()
            model.updateView()
            model.showClearButton()
        }
    }
    // This uses the same reset-then-act pattern as clear. Cancel sets the analytics flag to false
    // and leaves without calling saveFilterAndUpdateList, so any pending picks are not saved.
    LaunchedEffect(clickCancelFilter.value) {
        if (clickCancelFilter.value) {
            clickCancelFilter.value = false
            AnalyticsFlags.filterApplied = false
            navController.popBackStack()
        }
    }

    MapCommunityFilterViewContent(
        navController = navController,
        mapCommunityUiFilterState = state,
        saveFilterAndUpdateList = model::saveFilterAndUpdateList,
        clickShowClasses = {
            // students pick a class, everyone else picks participant groups
            when (state.userRole) {
                // These route strings must match the destinations registered in the nav graph, or
                // navigate will fail at runtime.
                UserRole.student -> navController.navigate("mapCommunityFilterClassView")
                else -> navController.navigate("mapParticipantsGroupsView")
            }
        },
        clickShowCategories = {
            navController.navigate("mapCommunityFilterCategoriesView")
        }
    )
}

/**
 * Every navigation action except leaving the screen arrives as a callback. navController is used
 * here only to pop back after apply.
 */
@Composable
fun MapCommunityFilterViewContent(
    navController: NavHostController,
    mapCommunityUiFilterState: MapCommunityUiFilterState,
    saveFilterAndUpdateList: () -> Unit,
    clickShowClasses: () -> Unit,
    clickShowCategories: () -> Unit

){
    // The whole screen scrolls as one column, so the card, the spacer and the apply button all
    // move together when the content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09)
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(id = R.drawable.appbar),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(color = color01, shape = RoundedCornerShape(16.dp))
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.events_filter_pick_your_group_label),
                style = caption1Style.copy(color = color34),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .fillMaxWidth()
            )
            // Students see a title for the street event. Every other role sees the general map
            // filter headline.
            Text(
                when (mapCommunityUiFilterState.userRole) {
                    UserRole.student -> stringResource(R.string.events_filter_street_event_title)
                    else -> stringResource(R.string.map_filter_headline)
                },
                style = body2Style.copy(
                    color = color21
                ),
                modifier = Modifier
                    .padding( top = 24.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .border(1.dp, color05, shapeSmall)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { clickShowClasses() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val selectedGroups = mapCommunityUiFilterState.selectedGroups
                val participantsSelected = mapCommunityUiFilterState.participantsSelected
                // For students: a selectedGroups of "7B" shows the class prefix followed by "7B",
                // and null or empty shows the all-classes text. For other roles, the two inputs
                // give four cases. Groups only shows the groups label. Participants only shows the
                // participants label. Both show "participants, groups". Neither shows "all".
                val groupsText = when (mapCommunityUiFilterState.userRole) {
                    UserRole.student -> {
                        if (!selectedGroups.isNullOrEmpty()) {
                            stringResource(R.string.map_filter_class_prefix) + selectedGroups
                        } else {
                            stringResource(R.string.map_filter_all_classes)
                        }
                    }
                    else -> {
                        if (!selectedGroups.isNullOrEmpty() && !participantsSelected) {
                            stringResource(R.string.map_filter_groups)
                        } else if (selectedGroups.isNullOrEmpty() && participantsSelected) {
                            stringResource(R.string.map_filter_participants)
                        } else if (!selectedGroups.isNullOrEmpty() && participantsSelected) {
                            stringResource(R.string.map_filter_participants) + ", " +
                                stringResource(R.string.map_filter_groups)
                        } else {
                            stringResource(R.string.map_filter_all)
                        }
                    }
                }
                // The grey color07 marks the unfiltered look and is used only when no groups are
                // chosen and participants are not selected. Any other choice uses color21.
                // weight(1f) together with the one-line ellipsis keeps the arrow icon in view even
                // when the text is long.
                Text(
                    text = groupsText,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body1Style.copy(
                        color = if (selectedGroups.isNullOrEmpty() && !participantsSelected) color07 else color21
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }

            Text(
                text = stringResource(R.string.map_filter_categories_label),
                style = body2Style.copy(
                    color = color21
                ),
                modifier = Modifier
                    .padding(top = 24.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .border(1.dp, color05, shapeSmall)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { clickShowCategories() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val selectedCategories = mapCommunityUiFilterState.selectedCategories
                // The selected categories are shown exactly as the state holds them. Null and
                // empty are both treated as no filter and show "all" in grey.
                val categoriesText = if (selectedCategories.isNullOrEmpty()) {
                    stringResource(R.string.map_filter_all)
                } else {
                    selectedCategories
                }
                Text(
                    text = categoriesText,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body1Style.copy(
                        color = if (selectedCategories.isNullOrEmpty()) color07 else color21
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),

                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                // Like the title, the hint text depends on the role, with one text for students
                // and another for everyone else.
                Text(
                    if (mapCommunityUiFilterState.userRole == UserRole.student)
                        stringResource(R.string.map_filter_student_hint)
                    else
                        stringResource(R.string.map_filter_hint),
                    modifier = Modifier.padding(start = 8.dp),
                    style = body1Style.copy(
                        color = color07
                    )
                )
            }
        }

        // A Spacer with only navigationBarsPadding takes the size of the navigation bar inset,
        // which leaves that gap between the filter card and the apply section.
        Spacer(modifier = Modifier.navigationBarsPadding())

        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(color = color01)
        ) {
            // Apply saves the filter through the view model before popping, so the save call
            // starts while this screen is still on the stack. The analytics flag is set to true
            // here and to false on cancel, so it records which way the user left the screen.
            Button(

                onClick = {
                    saveFilterAndUpdateList()

                    AnalyticsFlags.filterApplied = true
                    navController.popBackStack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonContainerColor,
                    disabledContainerColor = color16,
                )
            ) {
                Text(text = stringResource(R.string.map_filter_apply))
            }
        }
    }
}




/**
 * The preview uses a default-constructed state and callbacks that do nothing, so it shows the
 * layout without Hilt or a real navigation graph.
 */
@Preview
@Composable
fun MapCommunityFilterViewContentPreview(){
    MapCommunityFilterViewContent(
        navController = rememberNavController(),
        mapCommunityUiFilterState = MapCommunityUiFilterState(),
        saveFilterAndUpdateList = {},
        clickShowClasses = {},
        clickShowCategories = {}
    )
}
