/*
 * Builds a screen where the user picks event categories as tags for an events filter. The stateful
 * composable gets a Hilt view model and collects its UI state. It bridges two flags owned by the
 * caller (clear and cancel) into actions, and turns tag clicks into updates of the chosen-tag
 * list. A stateless content composable draws the tag list and the save button from that state.
 * Saving copies the chosen tags into the view model's filter data source and leaves the screen.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.categories

import analytics.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import app.event.model.EventCategoriesItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.mockEvents as mockInterestItems
import org.zenmetix.mobile.ui.components.main.content.events.filter.categories.state.EventFilterCategoriesUiState
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.navigation.NavHostController

/**
 * The two MutableState flags work as one-shot signals from the host: it sets a flag to true, and
 * this screen consumes it and resets it to false.
 */
@Composable
fun EventFilterCategoriesView(
    navController: NavHostController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>
) {
    val viewModel = hiltViewModel<EventFilterCategoriesViewModel>()

    // Every update to the view model's state flow recomposes the screen with the new value.
    val uiState by viewModel.uiState.collectAsState()

    // The effect is keyed on the flag's value, so it restarts whenever the flag changes.
    LaunchedEffect(key1 = clickCancelFilter.value, block = {
        if (clickCancelFilter.value) {
            // The flag is reset before navigating so the next true value is a new key and fires
            // again. The restart caused by false does nothing.
            clickCancelFilter.value = false
            navController.popBackStack()
        }
    })

    // Clearing empties the chosen tags but stays on the screen. Nothing reaches the filter data
    // source until save.
    LaunchedEffect(key1 = clickClearFilter.value, block = {
        if (clickClearFilter.value) {
            clickClearFilter.value = false
            viewModel.uiStateFlow.update { it.copy(chooseTag = arrayListOf()) }
            // Called after every change to chooseTag in this file, so the view model can refresh
            // the state it derives.
            viewModel.updateState()
        }
    })

    // The error view is composed in addition to the content below, not in place of it.
    if (uiState.isGeneralError) {
        // Try again sets loading, clears the error flag, then calls the state's lastSendToApi.
        GeneralErrorView(
            onClickTryAgain = {
                viewModel.uiStateFlow.update { it.copy(isLoading = true, isGeneralError = false) }
                uiState.lastSendToApi()
            },
            onClickBackButton = {
                navController.popBackStack()
            }
        )
    }

    // A tag click toggles that interest in chooseTag. Example: with chooseTag = [id 1], clicking 1
    // gives [], and clicking 2 appends id 2 with its name taken from the view model's categories.
    EventFilterCategoriesContent(
        state = uiState,
        actualizationInterestId = { interestId ->
            val item = viewModel.uiState.value.chooseTag.firstOrNull { it.id == interestId }
            val interest = viewModel.categories.flatMap { it.interests }.firstOrNull { it.id == interestId }
            val newArray = arrayListOf<EventCategoriesItemModel>().apply { addAll(viewModel.uiState.value.chooseTag) }
            if (item == null) {
                // An id that is neither chosen nor found in any category leaves the list as it is,
                // but the state is still updated.
                if (interest != null) {
                    newArray.add(EventCategoriesItemModel(interest.id, interest.name))
                }
            } else {
                newArray.remove(item)
            }
            viewModel.uiStateFlow.update { it.copy(chooseTag = newArray) }
            viewModel.updateState()
        },
        clickSave = {
            Analytics.logEvent("event_theme_save_changes")
            viewModel.eventsFilterDataSource.selectedItems = viewModel.uiState.value.chooseTag.toList()
            navController.popBackStack()
        }
    )
}

/**
 * Renders the content with mock interest items and no-op callbacks, so it needs no view model or
 * navigation.
 */
@Composable
@Preview
fun EventFilterCategoriesViewPreview() {
    val state = EventFilterCategoriesUiState(
        interestItems = mockInterestItems
    )

    EventFilterCategoriesContent(
        state = state,
        actualizationInterestId = { },
        clickSave = { }
    )
}

/**
 * FlowRow requires the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventFilterCategoriesContent(
    state: EventFilterCategoriesUiState,
    actualizationInterestId: (Long) -> Unit,
    clickSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Image(
            painter = painterResource(2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        // The weighted middle column takes the space between the image and the button, and only
        // this part scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01, RectangleShape)
            ){
                Text(
                    stringResource(R.string.chose_tags),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                    style = caption1Style.copy(color = color34)
                )

                // Tags wrap onto new lines when a row fills.
                FlowRow(
                    modifier = Modifier.padding(8.dp)
                ) {
                    val items = state.interestItems
                    // Items keep their given order, so titles group the interest items that follow
                    // them.
                    items.forEach { item ->
                        if (item is EditingInterestTitleItemModel) {
                            EditingInterestTitleItemView(item)
                        } else {
                            // Any item that is not a title is cast to an editable interest item.
                            // Its click reports the id upward.
                            EditingInterestItemView(
                                item = item as EditingInterestItemModel,
                                onItemClick = { id -> actualizationInterestId(id) }
                            )
                        }
                    }
                }
            }
        }

        // Saving is possible only while state.isActiveButton is true. Otherwise the disabled
        // container colour is shown.
        Button(
            onClick = clickSave,
            modifier = Modifier
                .background(color01, RoundedCornerShape(8.dp, 8.dp))
                .fillMaxWidth()
                .padding(16.dp),
            enabled = state.isActiveButton,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color21,
                disabledContainerColor = color16
            )
        ) {
            Text(stringResource(R.string.save))
        }
    }
}
