/*
 * Shows the category picker for the map events filter, backed by a Hilt view model whose StateFlow
 * is collected as Compose state. Interest items are laid out in a wrapping row, and tapping a
 * selectable item toggles its category in the chosen list. The caller passes two Boolean states
 * that act as one-shot signals: cancel navigates back, and clear empties the selection. Each flag
 * is reset to false before it is acted on. The confirm button copies the chosen categories into
 * the view model's data source and navigates back, and a general error view offers a retry.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventCategoriesItemModel
import app.profile.Interest
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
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
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel

/**
 * FlowRow is an experimental layout API, so the opt-in is required for it to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MapEventsFilterCategoriesView(
    navController: NavHostController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it survives recomposition and
    // is shared while that owner lives.
    val model: MapEventsFilterCategoriesViewModel = hiltViewModel()
    // Every emission of the StateFlow triggers recomposition with the new state.
    val uiState by model.uiState.collectAsState()

    // The effect is keyed on the flag's value, so it restarts whenever the flag flips. Setting the
    // flag back to false restarts it once more, and that run does nothing.
    LaunchedEffect(key1 = clickCancelFilter.value, block = {
        if (clickCancelFilter.value) {
            // The flag is reset first so the cancel signal is consumed exactly once.
            clickCancelFilter.value = false
            navController.navigateUp()
        }
    })
    LaunchedEffect(key1 = clickClearFilter.value, block = {
        if (clickClearFilter.value) {
            clickClearFilter.value = false
            // Clearing assigns a fresh empty list instead of emptying the current one in place, so
            // the list held by the previous state object is left untouched.
            model.mutableUiState.update {
                it.copy(chooseTag = arrayListOf())
            }
            // updateUiState is called after every change to chooseTag, both here and in the item
            // click handler.
            model.updateUiState()
        }
    })

    // This has no else branch, so the column below is still composed while the error view is
    // shown.
    if (uiState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                model.mutableUiState.update {
                    // Retry sets the loading flag and clears the error, then reruns whatever
                    // request function the state last stored.
                    it.copy(isLoading = true, isGeneralError = false)
                }
                uiState.lastSendToApi()
            },
            onClickBackButton = {
                navController.navigateUp()
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header image is decorative and has an empty content description, and it is stretched
        // to the full width.
        Image(
            painterResource(id = R.drawable.a12),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillBounds,
        )
        // weight(1f) gives this scrolling area all the height left between the image and the
        // button, which keeps the button pinned to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp)
                    .clip(shapeLarge)
                    .background(color01, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.s1071),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                    style = caption2Style.copy(color = color34)
                )
                FlowRow(modifier = Modifier.padding(8.dp)) {
                    // Title items are shown as section headers. Every other item must be an
                    // EditingInterestItemModel, otherwise the cast below throws a
                    // ClassCastException.
                    uiState.interestItems.forEach { item ->
                        when (item) {
                            is EditingInterestTitleItemModel -> {
                                EditingInterestTitleItemView(
                                    model = item
                                )
                            }

                            else -> {
                                // The click handler reads the chosen list at click time and
                                // searches it by id. It also looks the id up across the interests
                                // of every category, so that an unselected item can be added with
                                // its name.
                                EditingInterestItemView(
                                    item = item as EditingInterestItemModel,
                                    onItemClick = { id: Long ->
                                        val putTagList: ArrayList<EventCategoriesItemModel> =
                                            model.uiState.value.chooseTag
                                        val putTag: EventCategoriesItemModel? =
                                            putTagList.firstOrNull { it.id == id }
                                        val removeTag: Interest? = model.categories
                                            .flatMap { it.interests }
                                            .firstOrNull { it.id == id }
                                        val newTagList: ArrayList<EventCategoriesItemModel> =
                                            arrayListOf()
                                        newTagList.addAll(putTagList)
                                        // Toggle: an already chosen category is removed, otherwise it is added
                                        when (putTag == null) {
                                            // The item is not chosen yet, so it is appended. For
                                            // example, chosen ids [3, 7] and a click on 5 give [3,
                                            // 7, 5].
                                            true -> {
                                                // If the id matches no interest in the categories,
                                                // nothing is added and the list is left unchanged.
                                                if (removeTag != null) {
                                                    newTagList.add(
                                                        EventCategoriesItemModel(
                                                            removeTag.id,
                                                            removeTag.name
                                                        )
                                                    )
                                                }
                                            }

                                            false -> {
                                                // The item is already chosen, so its first equal
                                                // element is removed. For example, [3, 7, 5] and a
                                                // click on 7 give [3, 5].
                                                newTagList.remove(putTag)
                                            }
                                        }
                                        model.mutableUiState.update {
                                            // The state gets a new list, so the list referenced by
                                            // the prior state object is not mutated.
                                            it.copy(chooseTag = newTagList)
                                        }
                                        model.updateUiState()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        Button(
            onClick = {
                with(model) {
                    // toList takes a snapshot of the chosen categories at the moment of
                    // confirmation and stores it as attendees.
                    mapEventsFilterDataSource.attendees = this.uiState.value.chooseTag.toList()
                    // Navigating back right after storing leaves the filter screen with the
                    // selection applied to the data source.
                    navController.navigateUp()
                }
            },
            modifier = Modifier
                .background(
                    color01, RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    )
                )
                .fillMaxWidth(1f)
                .padding(
                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp
                ),
            enabled = uiState.isActiveButton,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color21,
                disabledContainerColor = color16
            )
        ) {
            // The label comes from a string resource, so it follows the device locale.
            Text(text = stringResource(id = R.string.s92))
        }
    }
}
