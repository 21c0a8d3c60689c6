/*
 * Shows a screen where the user picks interests and saves them to the profile. State flows one way
 * from the view model's uiState. Its interestItems are drawn as titles or tappable interests, and
 * each tap edits model.selectedIds, matched by id against model.interests, before
 * publishCategories is called. Save packs the selected ids as string tags into a
 * UserProfileUpdateModel for sendUserBody. When uiState reports sendCorrect the screen pops
 * itself, and a general error offers a retry through lastSendToApi or a way back.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeTopRounded
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import app.profile.UserProfileUpdateModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileEditingInterestView(navController: NavHostController) {
    // hiltViewModel ties the instance to the current navigation entry, so selectedIds outlive
    // recomposition and are dropped once this screen leaves the back stack.
    val model: ProfileEditingInterestViewModel = hiltViewModel()
    // Each new uiState value recomposes the screen, including the loading and error flags that the
    // retry below sets directly on mutableUiState.
    val uiState by model.uiState.collectAsState()

    // Retry: show loading, hide the error and repeat the last API call
    if (uiState.isGeneralError) GeneralErrorView({ model.mutableUiState.update { it.copy(isLoading = true, isGeneralError = false) }; uiState.lastSendToApi() }, { navController.popBackStack() })

    // Keyed on sendCorrect, the effect reruns only when that flag changes, so a successful save
    // pops the screen once rather than on every recomposition.
    LaunchedEffect(uiState.sendCorrect) { if (uiState.sendCorrect) { navController.popBackStack() } }

    Column(modifier = Modifier.fillMaxSize().background(color09), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Image(painter = painterResource(R.drawable.nelly), contentDescription = "", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)

        // Clipping comes before background so the rounded top shape also cuts the white fill.
        // The weight leaves Save and Cancel their room when the list is taller than the screen.
        Column(modifier = Modifier.weight(1f, fill = false).padding(16.dp).clip(shapeTopRounded).background(color01).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.interestText), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = caption2Style.copy(color = color34))

            // FlowRow wraps titles and interests onto as many lines as needed while keeping the
            // order of interestItems.
            FlowRow(modifier = Modifier.padding(8.dp)) {
                uiState.interestItems.forEach {
                    // Any entry that is not a title must be an EditingInterestItemModel, or the
                    // cast below throws; the click callback gets a value that is compared against
                    // item ids.
                    if (it is EditingInterestTitleItemModel) EditingInterestTitleItemView(it)
                    else EditingInterestItemView(it as EditingInterestItemModel, {
                        // Toggle selection of the clicked interest
                        if (model.selectedIds.find { value -> value.id == it } == null) model.interests?.find { value -> value.id == it }?.let { it1 -> model.selectedIds.add(it1) } else model.selectedIds.remove(model.selectedIds.find { value -> value.id == it })
                        // publishCategories runs after every tap, even when the id was missing
                        // from interests and nothing changed.
                        model.publishCategories()
                    })
                }
            }
        }

        // Tags are the selected ids as strings, in the iteration order of selectedIds; with
        // nothing selected an empty tags list is sent.
        Button(onClick = { model.sendUserBody(UserProfileUpdateModel(tags = model.selectedIds.map { it.id.toString() }.toMutableList())) }, modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp), shape = shapeMedium, colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16)) {
            Text(stringResource(R.string.save), style = body1Style.copy(color = color01))
        }

        // The first padding comes before clickable, so the 8 dp above and 16 dp below stay outside
        // the touch area, while the 48 dp row and its side padding respond to taps.
        Column(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp).clickable { navController.popBackStack() }.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.cancel), style = body1Style.copy(color = color21, textAlign = TextAlign.Center))
        }
    }
}
