/*
 * Renders a form for editing the user's street, house number, zip code and city, backed by a Hilt
 * view model whose state flow drives every field value, error message and the save button. Each
 * keystroke goes straight to one of the model's update methods. Local touched flags decide whether
 * losing focus sends a field's current value to the model again. Save calls validateAddress, and
 * once the state reports the address as correct, an effect pops the back stack. A loading flag
 * hides the form, and a general error shows a retry view that replays the last API call.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.FieldWithTitle
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView

@Composable
fun ProfileEditingAddressView(navController: NavHostController) {
    // hiltViewModel scopes the model to the current navigation back stack entry, so its state
    // survives recomposition while this screen stays on the stack.
    val model = hiltViewModel<ProfileEditingAddressViewModel>()
    // Collecting the read-only flow recomposes the screen on every state change. Writes go through
    // the model's methods or its mutable uiState, never through this snapshot.
    val uiState by model.readOnlyUiState.collectAsState()
    // The touched flags live only in composition through remember, not rememberSaveable. They
    // reset if the screen is recreated and are set only by the matching field's onLeadingClick.
    val streetTouched = remember { mutableStateOf(false) }
    val streetNumberTouched = remember { mutableStateOf(false) }
    val zipcodeTouched = remember { mutableStateOf(false) }
    val cityTouched = remember { mutableStateOf(false) }

    // The effect is keyed on addressIsCorrect, so it runs again only when that flag changes. It
    // pops back only on the change to true, not on every recomposition while it stays true.
    LaunchedEffect(uiState.addressIsCorrect){
        if(uiState.addressIsCorrect){
            navController.popBackStack()
        }
    }
    // This check is separate from the isLoading branch below. The error view is composed based
    // only on isGeneralError.
    if(uiState.isGeneralError){
        // On retry, the state is switched to loading and the error is cleared before lastSendToApi
        // runs again. The form stays hidden while the repeated request is in flight.
        GeneralErrorView(
            onClickTryAgain = {
                model.uiState.update { it.copy(isLoading = true, isGeneralError = false) }
                uiState.lastSendToApi.invoke()
            },
            onClickBackButton = {
                navController.popBackStack()
            }
        )
    }
    // The whole form sits behind isLoading, so fields never show half-loaded values.
    if(uiState.isLoading){
        // nothing is drawn while the address is being loaded
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = color09,
                    shape = RectangleShape
                )
        ) {
            // The logo is scaled to the full screen width, and its height follows its aspect
            // ratio.
            Image(
                painter = painterResource(id = R.drawable.logo_lms),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                contentScale = ContentScale.FillWidth
            )
            // Modifier order matters here. The padding sits outside the card, clip comes before
            // background so the white fill takes the large rounded shape, and verticalScroll comes
            // last so the content scrolls inside the clipped card.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(shape = shapeLarge)
                    .background(
                        color = color01,
                        shape = RectangleShape
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp),
                    text = stringResource(id = R.string.edit_user_description),
                    style = body2Style.copy(color = color21)
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp,
                        top = 16.dp,
                        end = 16.dp),
                    text = stringResource(id = R.string.edit_user_address_needs_to_be_compatible_with_data_from_government_lms_inct),
                    style = caption2Style.copy(color = color34)
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp,
                        top = 14.dp,
                        end = 16.dp),
                    text = stringResource(id = R.string.edit_user_interests_if_address_will_not_match_the_account_will_be_deactivated),
                    style = caption2Style.copy(color = color34))
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                Row {
                    // The street column has weight 2 and the house number column weight 1, so the
                    // street field gets two thirds of the row width and the number field one
                    // third.
                    Column(modifier = Modifier.weight(weight = 2f, fill = true)) {
                        // The street value comes only from uiState, and each change is forwarded
                        // to updateStreet. The field shows whatever text the model stores after
                        // that call.
                        FieldWithTitle(
                            title = stringResource(id = R.string.profile_edit_address_street_title),
                            text = uiState.street,
                            placeholder = stringResource(id = R.string.profile_edit_address_street_placeholder),
                            onValueChange = {model.updateStreet(it)},
                            enabled = true,
                            readOnly = false,
                            maxLength = null,
                            isError = stringResource(id = uiState.streetError).isNotEmpty(),
                            errorMessage = stringResource(id = uiState.streetError),
                            onFocusChanged = {
                                if(!it && streetTouched.value){
                                    // When the field loses focus after being touched, the
                                    // unchanged current value is passed to updateStreet again. The
                                    // model's update logic runs for the field even without a new
                                    // keystroke.
                                    model.updateStreet(street = uiState.street)
                                }
                            },
                            onLeadingClick = {streetTouched.value = true}
                        )
                    }
                    // The house number field follows the same value, error and focus pattern as
                    // the street field, through updateNumber.
                    Column(modifier = Modifier.weight(weight = 1f, fill = true)) {
                        FieldWithTitle(
                            title = stringResource(id = R.string.edit_user_house_no_title),
                            text = uiState.streetNumber,
                            placeholder = stringResource(id = R.string.edit_user_house_no_placeholder),
                            onValueChange = {model.updateNumber(number = it)},
                            enabled = true,
                            readOnly = false,
                            maxLength = null,
                            isError = stringResource(id = uiState.streetNumberError).isNotEmpty(),
                            errorMessage = stringResource(id = uiState.streetNumberError),
                            onFocusChanged = {
                                if(it == false && streetNumberTouched.value){
                                    // This resend happens only on focus loss, and only after the
                                    // field's leading element has been clicked at least once.
                                    model.updateNumber(number = uiState.streetNumber)
                                }
                            },
                            onLeadingClick = {streetNumberTouched.value = true}
                        )
                    }
                }
                // The zip code field spans the full card width below the street row, with no
                // length cap at this level.
                FieldWithTitle(
                    title = stringResource(id = R.string.edit_user_zipcode_title),
                    text = uiState.zipcode,
                    placeholder = stringResource(id = R.string.edit_user_zipcode_placeholder),
                    onValueChange = {model.updateZipcode(it)},
                    enabled = true,
                    readOnly = false,
                    maxLength = null,
                    isError = stringResource(id = uiState.zipcodeError).isNotEmpty(),
                    errorMessage = stringResource(id = uiState.zipcodeError),
                    onFocusChanged = {
                        if(it == false && zipcodeTouched.value){
                            // On focus loss after a touch, the current zip code is passed back
                            // through updateZipcode.
                            model.updateZipcode(zipcode = uiState.zipcode)
                        }
                    },
                    onLeadingClick = {zipcodeTouched.value = true}
                )

                // The city field uses cityName and cityNameError from the state and forwards edits
                // to updateCity.
                FieldWithTitle(
                    title = stringResource(id = R.string.edit_user_city_title),
                    text = uiState.cityName,
                    placeholder = stringResource(id = R.string.edit_user_city_placeholder),
                    onValueChange = {model.updateCity(it)},
                    enabled = true,
                    readOnly = false,
                    maxLength = null,
                    isError = stringResource(id = uiState.cityNameError).isNotEmpty(),
                    errorMessage = stringResource(id = uiState.cityNameError),
                    onFocusChanged = {
                        if(it == false && cityTouched.value){
                            // The current city name is sent to updateCity again once focus leaves
                            // a touched field.
                            model.updateCity(city = uiState.cityName)
                        }
                    },
                    onLeadingClick = {cityTouched.value = true}
                )
                // The format banner depends only on isShowAddressError. It is independent of the
                // per-field errors shown above it.
                if(uiState.isShowAddressError){
                    Column(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp
                        )
                    ) {
                        // The box is clipped to the medium shape before its background is drawn,
                        // so the colored panel has rounded corners.
                        Box(
                            modifier = Modifier
                                .clip(shape = shapeMedium)
                                .background(
                                    color = color14,
                                    shape = RectangleShape
                                )
                        ) {
                            Text(
                                text = stringResource(id = R.string.edit_user_address_in_not_correct_format_please_check_if_without_errors),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp)
                                    .align(Alignment.Center),
                                style = caption2Style.copy(color = color15, textAlign = TextAlign.Center)
                            )
                        }
                    }
                }
                // Save only triggers validateAddress. The screen closes later, through the effect
                // above, if the resulting state sets addressIsCorrect.
                Button(
                    onClick = { model.validateAddress() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                    enabled = uiState.buttonIsActive,
                    shape = shapeMedium,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color21,
                        disabledContainerColor = color16
                    )
                ) {
                    Text(text = stringResource(id = R.string.save))
                }
                // Cancel pops the back stack without calling the model, so unsaved edits are
                // simply left behind. The first padding comes before clickable, so the top and
                // bottom gaps are not part of the 48dp touch area.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(
                            top = 8.dp,
                            bottom = 16.dp
                        )
                        .clickable { navController.popBackStack() }
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                        style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                    )
                }
            }
        }
    }
}

/**
 * The preview passes a fresh NavController. The screen still obtains its model through
 * hiltViewModel.
 */
@Preview
@Composable
fun ProfileEditingInterestViewPreview(){
    ProfileEditingAddressView(navController = rememberNavController())
}
