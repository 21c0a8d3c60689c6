/*
 * Drives a profile-completion screen opened from the events list, where the user fills in an
 * address or picks interests depending on completeProfile in the view model's state.
 * UpdateProfileInEventsView collects that state, writes each input change straight into the view
 * model's _uiState as a copy and then calls updateCanContinue. Back, skip and save are mapped onto
 * view model calls. The host signals back and skip through two MutableState<Boolean> flags, which
 * the view sets to false again once handled. UpdateProfileContent holds no state: it draws the
 * UpdateProfileModel it is given and reports events through its callbacks, and leaving the screen
 * only ever pops the back stack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.ShowToast
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.mockEvents as mockInterestItems
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.navigation.NavHostController

/**
 * navController is only used for popBackStack. onBackClick and onClickSkip are one-shot flags
 * owned by the caller: it sets them to true, and this view consumes and clears them.
 */
@Composable
fun UpdateProfileInEventsView(navController: NavHostController, onBackClick: MutableState<Boolean>, onClickSkip: MutableState<Boolean>, model: UpdateProfileViewModel = hiltViewModel()) {
    // The callbacks below read model.uiState.value rather than this collected value, so they act
    // on the state as it is when the event fires, not the snapshot from the last recomposition.
    val uiState by model.uiState.collectAsState()


    // Navigates only once closeView (skip) or firstOpenActualization (saved, or back from a first
    // step) turns true. A key change back to false relaunches the effect without navigating.
    LaunchedEffect(key1 = uiState.closeView || uiState.firstOpenActualization) {
        if (uiState.closeView || uiState.firstOpenActualization) {
            navController.popBackStack()
        }
    }

    // The flag is cleared before goBack so one press is handled once; clearing it changes the key
    // and relaunches the effect, which then does nothing because the value is false.
    LaunchedEffect(key1 = onBackClick.value) {
        if (onBackClick.value) {
            onBackClick.value = false
            model.goBack()
        }
    }

    // Skipping the first address step moves on to interests; otherwise the view closes.
    LaunchedEffect(key1 = onClickSkip.value) {
        if (onClickSkip.value) {
            onClickSkip.value = false
            // Read at the moment of the skip, so a step change still waiting for recomposition is
            // already seen here.
            val completeProfile = model.uiState.value.completeProfile
            if (completeProfile == CompleteProfileType.ADDRESS_AND_INTERESTS_1) {

                // Moving from ADDRESS_AND_INTERESTS_1 to ADDRESS_AND_INTERESTS_2 makes
                // UpdateProfileContent swap the address form for the interests list, and
                // loadCategories is requested for that list.
                model._uiState.update {
                    model.loadCategories()
                    it.copy(completeProfile = CompleteProfileType.ADDRESS_AND_INTERESTS_2)
                }

            } else {
                model._uiState.update {
                    it.copy(closeView = true)
                }
            }

            // Runs after either branch, once the new step or the close flag has been written.
            model.updateCanContinue()
            model.refreshToolbar()
        }
    }

    // The system back gesture goes through the same goBack call as the caller's back flag.
    BackHandler {
        model.goBack()
    }

    Box(modifier = Modifier) {
        // Each address setter stores the raw text and picks an error resource: an empty string
        // selects R.string.add_event_error, any other text R.string.global_empty_error, and then
        // updateCanContinue runs. Inside update, the lambda parameter named model is the current
        // UpdateProfileModel, not the view model.
        UpdateProfileContent(model = uiState,
            setStreet = {
                val errorText = if (it.isEmpty()) R.string.add_event_error else R.string.global_empty_error
                model._uiState.update { model ->
                    model.copy(street = it, streetError = errorText)
                }

                model.updateCanContinue()
            },
            setNumber = {

                val errorText = if (it.isEmpty()) R.string.add_event_error else R.string.global_empty_error
                model._uiState.update { model ->
                    model.copy(streetNumber = it, streetNumberError = errorText)
                }

                model.updateCanContinue()
            },
            setZipcode = {
                val errorText = if (it.isEmpty()) R.string.add_event_error else R.string.global_empty_error
                model._uiState.update { model ->
                    model.copy(zipcode = it, zipcodeError = errorText)
                }

                model.updateCanContinue()
            },
            setCity = {
                val errorText = if (it.isEmpty()) R.string.add_event_error else R.string.global_empty_error
                model._uiState.update { model ->
                    model.copy(cityName = it, cityNameError = errorText)
                }

                model.updateCanContinue()
            },
            clickSave = {

                when (model.uiState.value.completeProfile) {
                    // The two address steps call validateAddress with their booleans swapped:
                    // (true, false) for ADDRESS and (false, true) for ADDRESS_AND_INTERESTS_1.
                    CompleteProfileType.ADDRESS -> {
                        model.validateAddress(true, false)
                    }

                    CompleteProfileType.ADDRESS_AND_INTERESTS_1 -> {
                        model.validateAddress(false, true)
                    }

                    // Both steps that show the interests list save through saveProfile.
                    CompleteProfileType.INTERESTS -> {
                        model.saveProfile()
                    }

                    CompleteProfileType.ADDRESS_AND_INTERESTS_2 -> {
                        model.saveProfile()
                    }

                    // With NONE the click does nothing.
                    CompleteProfileType.NONE -> {}
                }

            },
            onClickInterestItem = {
                val currentItems = model.uiState.value.chooseItem
                val newItems = if (currentItems.contains(it)) {
                    // Toggles the clicked id: with chooseItem holding 3 and 5, clicking 5 leaves
                    // 3, and clicking 7 gives 3, 5 and 7.
                    currentItems - it
                } else {
                    currentItems + it
                }


                model._uiState.update { model ->
                    model.copy(chooseItem = newItems)
                }


                model.updateCanContinue()
            })

        // The toast is drawn while the flag is true; its onDismiss sets the flag back to false
        // after the 2000 ms display so it is not shown again on the next recomposition.
        if (uiState.showToastAddressError) {
            ShowToast(
                text = stringResource(id = R.string.profile_error_add_address),
                0.dp,
                durationMillis = 2000,
                onDismiss = {
                    model._uiState.update { value ->
                        value.copy(showToastAddressError = false)
                    }
                }
            )
        }
    }

}

/**
 * Lays out a full-screen panel with a header image, a scrolling middle that holds either the
 * interests list or the address form, and a bottom bar with the single action button.
 */
@Composable
fun UpdateProfileContent(model: UpdateProfileModel, setStreet: (String) -> Unit, setNumber: (String) -> Unit, setZipcode: (String) -> Unit, setCity: (String) -> Unit, clickSave: () -> Unit, onClickInterestItem: (Long) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape)
    ) {
        // Decorative images with empty content descriptions, drawn before the Column so the
        // content paints over them.
        Image(painter = painterResource(id = R.drawable.shape_top_left), contentDescription = "", modifier = Modifier.align(Alignment.BottomEnd))
        Image(painter = painterResource(id = R.drawable.shade_top_right), contentDescription = "", modifier = Modifier.align(Alignment.BottomStart))


        // SpaceBetween places the header image at the top and the button bar at the bottom, with
        // the weighted middle between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Image(painter = painterResource(id = R.drawable.profile_2), contentDescription = "", modifier = Modifier.fillMaxWidth(1f), contentScale = ContentScale.FillBounds)

            // weight(1f) gives the middle all the height left after the header and the button bar,
            // so only this part scrolls and the button stays at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Any other step, NONE included, shows the address form.
                if (model.completeProfile == CompleteProfileType.INTERESTS || model.completeProfile == CompleteProfileType.ADDRESS_AND_INTERESTS_2) {
                    AddInterestsContent(model.interestItems, model.chooseItem, { onClickInterestItem(it) })
                } else {
                    AddAddressContent(model, setStreet, setNumber, setZipcode, setCity)
                }
            }

            Column(modifier = Modifier
                .border(1.dp, color06, shape = RectangleShape)
                .background(color01, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 24.dp)) {

                // isButtonActive decides whether the button is enabled; when it is false the
                // button is drawn in color16 and clicks never reach clickSave.
                Button(onClick = { clickSave() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = model.isButtonActive,
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16),
                    content = {
                        val title = when (model.completeProfile) {
                            // Only the ADDRESS step uses register_profile_button_title; every
                            // other step shows register_profile_continue_title.
                            CompleteProfileType.ADDRESS -> stringResource(R.string.register_profile_button_title)
                            else -> stringResource(R.string.register_profile_continue_title)
                        }
                        Text(text = title, style = body1Style.copy(color = color01), modifier = Modifier.padding(8.dp))
                    })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun UpdateProfileContentPrev() {
    // Renders the address form for the ADDRESS step with isLoading set to true, mockInterestItems
    // as the list and callbacks that do nothing.
    UpdateProfileContent(model = UpdateProfileModel(isLoading = true, completeProfile = CompleteProfileType.ADDRESS, interestItems = mockInterestItems),
        setStreet = {},
        setNumber = {},
        setZipcode = {},
        setCity = {},
        clickSave = {},
        onClickInterestItem = {})
}
