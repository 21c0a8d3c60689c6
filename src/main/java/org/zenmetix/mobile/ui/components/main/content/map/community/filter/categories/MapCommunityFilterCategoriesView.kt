/*
 * Shows a full-height sheet of interest tags grouped under titles, lets the user toggle tags, and
 * on apply writes the chosen tags into the view model's filter data source before navigating back.
 * The screen reads its state from the view model's state flow and writes changes back through the
 * mutable flow, calling refreshCategories after each change. The parent signals Clear and Cancel
 * through two shared boolean states, and this view resets each one to false after handling it.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import app.event.model.EventCategoriesItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The parent owns both flags and sets one to true to request an action; FlowRow needs the
 * experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MapCommunityFilterCategoriesView(
    navController: NavHostController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>,
) {
    val model: MapCommunityFilterCategoriesViewModel = hiltViewModel()
    val uiState by model.uiStateFlow.collectAsState()

    // Keyed on the flag's value, so the effect runs again whenever the flag changes; putting it
    // back to false first lets a later click send true again and trigger once more.
    LaunchedEffect(clickCancelFilter.value) {
        if (clickCancelFilter.value) {
            clickCancelFilter.value = false
            navController.navigateUp()
        }
    }

    // Clearing empties the chosen tags and then asks the model to refresh its categories, in the
    // same order as a single toggle.
    LaunchedEffect(clickClearFilter.value) {
        if (clickClearFilter.value) {
            clickClearFilter.value = false
            model.mutableUiStateFlow.update { it.copy(chooseTag = mutableListOf()) }
            model.refreshCategories()
        }
    }

    // The error view is drawn before the main column rather than in place of it. Try again clears
    // the error, marks loading, and replays the last API call the state holds.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                model.mutableUiStateFlow.update { it.copy(isLoading = true, isGeneralError = false) }
                uiState.lastSendToApi.invoke()
            },
            onClickBackButton = {
                navController.navigateUp()
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_handle_bar),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillBounds
        )

        // weight(1f, fill = false) lets this scrolling card shrink to its content but never grow
        // past the space left above the Apply button, so long tag lists scroll instead of pushing
        // the button off screen.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shape = shapeLarge)
                .background(color = color01)
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)
        ) {
            Text(
                stringResource(id = R.string.edit_profile_eyes_hint_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                style = caption1Style.copy(color = color34)
            )

            FlowRow(
                modifier = Modifier.padding(8.dp)
            ) {
                // Title entries render as headers. Every other entry is cast to
                // EditingInterestItemModel, so the list is expected to hold only these two kinds.
                uiState.interestItems.forEach { item ->
                    when (item) {
                        is EditingInterestTitleItemModel -> {
                            EditingInterestTitleItemView(item)
                        }
                        else -> {
                            // The click reads model.uiStateFlow.value rather than the captured
                            // uiState, so it toggles against the latest selection. Example: chosen
                            // [id 1], click id 2 whose interest in categories is named Music,
                            // giving [1, (2, Music)]; clicking id 1 then removes it, leaving [(2,
                            // Music)].
                            EditingInterestItemView(
                                item = item as EditingInterestItemModel,
                                onItemClick = { id ->
                                    val currentState = model.uiStateFlow.value
                                    val index = currentState.chooseTag.find { tag -> tag.id == id }

                                    val allInterests = model
                                        .categories
                                        .flatMap { category -> category.interests }
                                    val interest = allInterests
                                        .find { interestModel -> interestModel.id == id }

                                    val newChooseTag = currentState.chooseTag.toMutableList()
                                    if (index == null) {
                                        // An id that matches no interest in any category adds
                                        // nothing, though the state is still updated and
                                        // refreshed.
                                        if (interest != null) {
                                            newChooseTag.add(EventCategoriesItemModel(interest.id, interest.name))
                                        }
                                    } else {
                                        // Removes the matched entry itself, found by id, so this
                                        // does not depend on how EventCategoriesItemModel defines
                                        // equality.
                                        newChooseTag.remove(index)
                                    }

                                    model.mutableUiStateFlow.update { it.copy(chooseTag = newChooseTag) }
                                    model.refreshCategories()
                                }
                            )
                        }
                    }
                }
            }
        }

        // toList() stores a separate read-only list in filterDataSource, so later edits to
        // chooseTag on this screen cannot change the saved selection.
        Button(
            onClick = {
                model.filterDataSource.selectedStudents = model.uiStateFlow.value.chooseTag.toList()
                navController.navigateUp()
            },
            modifier = Modifier
                .background(color = color01, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .fillMaxWidth(1f)
                .padding(16.dp),
            enabled = uiState.isSaveButtonActive,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16)
        ) {
            Text(stringResource(R.string.general_action_apply))
        }
    }
}

/**
 * Both flags start false, so neither effect acts in the preview.
 */
@Preview
@Composable
fun MapCommunityFilterCategoriesViewPreview() {
    val clickClearFilter = remember { mutableStateOf(false) }
    val clickCancelFilter = remember { mutableStateOf(false) }

    MapCommunityFilterCategoriesView(rememberNavController(), clickClearFilter, clickCancelFilter)
}
