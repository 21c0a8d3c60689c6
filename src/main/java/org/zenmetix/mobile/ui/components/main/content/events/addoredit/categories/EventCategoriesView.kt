/*
 * Shows a screen for choosing event categories: interest items are listed, taps toggle categories
 * in the view model's UI state, and saving writes the choice into a shared form state. The
 * composable observes uiState from a Hilt view model, and all edits go through
 * mutableUiState.update. A tap looks up the id both in the current selection and in the model's
 * category groups, then adds or removes it, recomputes isSaveEnabled and calls
 * notifySelectionChanged. The save button copies the selection into formStateHolder's tagsEvent
 * before popping the back stack. When a general error is flagged, an error view offers retry or
 * back.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.event.model.EventCategoriesItemModel
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.state.EventCategoriesUiState
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventCategoriesView(
    navController: NavHostController
) {

    // The view model comes from the current ViewModelStoreOwner, so its state outlives
    // recomposition of this screen.
    val model: EventCategoriesViewModel = hiltViewModel()

    // Each emission of uiState recomposes the screen, which redraws the items and the save
    // button's enabled flag.
    val uiState by model.uiState.collectAsState()

    // With no else branch, the column below is still composed alongside the error view.
    if (uiState.isGeneralError) {
        // Retry sets loading and clears the error flag before repeating the last request held in
        // state, so the error view leaves on the next emission.
        GeneralErrorView(
            onClickTryAgain = {
                model.mutableUiState.update { pre ->
                    pre.copy(
                        isLoading = true, isGeneralError = false
                    )
                }
                uiState.lastSendToApi()
            }, onClickBackButton = {
                navController.popBackStack()
            })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09, shape = RectangleShape
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Image(
            painter = painterResource(id = R.drawable.performers_banner),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillBounds
        )
        // weight(1f) gives this panel the height left between banner and button, and
        // verticalScroll lets a long list scroll inside it.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(
                    shapeLarge
                )
                .background(
                    color01, shape = RectangleShape
                )
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.yourgrades),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                style = caption2Style.copy(color = color34)
            )

            FlowRow(
                modifier = Modifier.padding(8.dp)
            ) {
                // Title models render as headers, and every other item must be an
                // EditingInterestItemModel because the else branch casts it.
                uiState.interestItems.forEach { item ->
                    when (item) {
                        is EditingInterestTitleItemModel -> {
                            EditingInterestTitleItemView(model = item)
                        }

                        else -> {
                            // The callback reads model.uiState.value rather than the captured
                            // uiState, so quick repeated taps act on the latest selection.
                            EditingInterestItemView(item = item as EditingInterestItemModel) { id ->
                                val selectedItem =
                                    model.uiState.value.selectedCategories.firstOrNull { it.id == id }

                                // Searches each category group in order and returns the first item
                                // with this id, or null when no group holds it.
                                val selectedCategory = model.categories.firstNotNullOfOrNull { source ->
                                    source.items.firstOrNull {
                                        it.id == id
                                    }
                                }

                                // Toggle by id, for example: selection empty, tap id 5 gives [5]
                                // and enables save; tap 5 again gives an empty list and disables
                                // save.
                                if (selectedItem == null) {
                                    // If the id is in no category group, nothing is added and the
                                    // state is left unchanged.
                                    selectedCategory?.let { save ->
                                        val items = model.uiState.value.selectedCategories.toMutableList()

                                        items.add(EventCategoriesItemModel(id = save.id, name = save.name))

                                        model.mutableUiState.update {
                                            it.copy(selectedCategories = items, isSaveEnabled = items.isNotEmpty())
                                        }
                                    }

                                } else {
                                    val items = model.uiState.value.selectedCategories.toMutableList()

                                    // Removes the entry found by id, so only the first selected
                                    // entry with that id goes.
                                    items.remove(selectedItem)

                                    model.mutableUiState.update {
                                        it.copy(selectedCategories = items, isSaveEnabled = items.isNotEmpty())
                                    }
                                }

                                // Runs after every tap, including one whose id matched no
                                // category.
                                model.notifySelectionChanged()
                            }
                        }
                    }
                }
            }
        }

        // Enabled only while at least one category is selected, since each toggle sets
        // isSaveEnabled to whether the list is non-empty.
        Button(enabled = uiState.isSaveEnabled,
            onClick = {
                with(model.formStateHolder) {
                    // Copies the current form state and replaces only tagsEvent with a snapshot of
                    // the selection, and does so before navigating back.
                    updateState(
                        uiStateFlow.value.copy(
                            tagsEvent = model.uiState.value.selectedCategories.toList()
                        )
                    )
                }
                navController.popBackStack()
            },
            modifier = Modifier
                .background(
                    color = color01, shape = RoundedCornerShape(
                        topStart = 8.dp, topEnd = 8.dp
                    )
                )
                .fillMaxWidth(1f)
                .padding(16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color21,
                disabledContainerColor = color16,
            )
        ) {
            buttonLabelContent()
        }
    }
}

@Preview
@Composable
fun ProfileEditingInterestViewPreview() {
    // The preview passes a fresh nav controller that is bound to no graph.
    EventCategoriesView(
        navController = rememberNavController()
    )
}
