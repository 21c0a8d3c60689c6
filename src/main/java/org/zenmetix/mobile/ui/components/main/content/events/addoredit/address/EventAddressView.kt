/*
 * Provides the Compose screen for entering an event's address. It renders four FieldWithTitle
 * inputs, for city, street, street number and zipcode, from EventAddressViewModel.uiState and
 * sends each edit to the matching model setter. The button calls validateAddress, and the screen
 * then reacts to three flags the model sets: addressIsCorrect pops the back stack, isGeneralError
 * shows GeneralErrorView with a retry, and isShowAddressError shows an inline banner. Remembered
 * per-field flags record whether a field has gained focus, so leaving a field revalidates it only
 * after it has been focused at least once.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.cardBody1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.FieldWithTitle
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import androidx.navigation.NavController

/**
 * Row content that shows the confirm-details label in body1Style tinted with color01; the Button
 * further down builds its own content instead of this lambda.
 */
val buttonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_confirm_details_of_established_event),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(
            color = color01
        )
    )
}

/**
 * Stateless apart from the four focus flags; all form data lives in the view model, so values
 * survive recomposition but the focus flags do not survive leaving composition.
 */
@Composable
fun EventAddressView(
    navController: NavController
) {
    // hiltViewModel() resolves the model from the current ViewModelStoreOwner, so recompositions
    // keep the same instance and its state.
    val model: EventAddressViewModel = hiltViewModel()
    // collectAsState turns the StateFlow into Compose state, so every mutableState.update in the
    // model recomposes this screen with a fresh ui snapshot.
    val ui by model.uiState.collectAsState()
    // Each flag starts false, which makes the blur handler a no-op until its field has received
    // focus; once set to true it is never reset, so every later blur revalidates.
    var isCityFocused by remember { mutableStateOf(false) }
    var isStreetFocused by remember { mutableStateOf(false) }
    var isStreetNumberFocused by remember { mutableStateOf(false) }
    var isZipcodeFocused by remember { mutableStateOf(false) }

    // Leave the screen once the address has been accepted
    LaunchedEffect(ui.addressIsCorrect) {
        // The effect is keyed on addressIsCorrect, so it runs again only when that flag changes;
        // false to true pops once, and true to false does nothing.
        if (ui.addressIsCorrect) navController.popBackStack()
    }

    // There is no else branch, so the form Column below is still composed while the error view is
    // shown.
    if (ui.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                model.mutableState.update {
                    // Clearing isGeneralError hides this view on the next recomposition before the
                    // retry starts; lastSendToApi is the lambda the model stored, which calls
                    // validateAddress again with the current field values.
                    it.copy(
                        isGeneralError = false,
                        isLoading = true
                    )
                }
                ui.lastSendToApi()
            },
            onClickBackButton = { navController.popBackStack() }
        )
    }

    // Full-screen background column: a decorative header image at the top, then the scrollable
    // form card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FillBounds stretches the drawable to the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.swave),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillBounds
        )
        // Modifier order matters: padding sits outside the card, clip comes before background so
        // the color fills only the rounded shapeMedium, and verticalScroll is innermost so the
        // content scrolls inside the clipped card.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(shapeMedium)
                .background(color = color01)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                text = stringResource(id = R.string.eventAddressHeader),
                style = body2Style.copy(color = color21)
            )
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                text = stringResource(id = R.string.eventAddressDescription),
                style = caption2Style.copy(color = color34)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Weights 2f and 1f give the city column two thirds of the row's width and the street
            // column one third.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(2f)
                ) {
                    // isError resolves the error resource id to text and treats non-empty text as
                    // an error, so an id whose string is empty shows no error state. The other
                    // three fields use the same pattern.
                    FieldWithTitle(
                        header = stringResource(id = R.string.eventAddressLocation),
                        value = ui.cityName,
                        placeholder = stringResource(id = R.string.eventAddressLocationPlaceholder),
                        onValueChange = {
                            model.setCity(it)
                        },
                        onFocusChanged = {
                            if (!it && isCityFocused) {
                                // Re-setting the unchanged value on blur makes the model recompute
                                // cityNameError and buttonIsActive, even if the user never typed
                                // in the field.
                                model.setCity(ui.cityName)
                            }
                        },
                        onClickPasswordHide = null,
                        isError = stringResource(id = ui.cityNameError).isNotEmpty(),
                        bottomMessage = stringResource(id = ui.cityNameError),
                        isBigInput = false,
                        isFocusable = true,
                        onSetFocus = {
                            isCityFocused = true
                        }
                    )
                }
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    FieldWithTitle(
                        header = stringResource(id = R.string.eventAddressStreetName),
                        value = ui.street,
                        placeholder = stringResource(id = R.string.eventAddressStreetNamePlaceholder),
                        onValueChange = {
                            model.setStreet(it)
                        },
                        onFocusChanged = {
                            if (!it && isStreetFocused) {
                                // Same blur revalidation as the city field, this time for
                                // streetError.
                                model.setStreet(ui.street)
                            }
                        },
                        onClickPasswordHide = null,
                        isError = stringResource(id = ui.streetError).isNotEmpty(),
                        bottomMessage = stringResource(id = ui.streetError),
                        isBigInput = false,
                        isFocusable = true,
                        onSetFocus = {
                            isStreetFocused = true
                        }
                    )
                }
            }
            // Street number and zipcode take the full card width below the city/street row.
            FieldWithTitle(
                header = stringResource(id = R.string.eventAddressStreetNumber),
                value = ui.streetNumber,
                placeholder = stringResource(id = R.string.eventAddressStreetNumberPlaceholder),
                onValueChange = {
                    model.setNumber(it)
                },
                onFocusChanged = {
                    if (!it && isStreetNumberFocused) {
                        // Recomputes streetNumberError and the button state when the field loses
                        // focus after having been focused.
                        model.setNumber(ui.streetNumber)
                    }
                },
                onClickPasswordHide = null,
                isError = stringResource(id = ui.streetNumberError).isNotEmpty(),
                bottomMessage = stringResource(id = ui.streetNumberError),
                isBigInput = false,
                isFocusable = true,
                onSetFocus = {
                    isStreetNumberFocused = true
                }
            )
            FieldWithTitle(
                header = stringResource(id = R.string.eventAddressZipcode),
                value = ui.zipcode,
                placeholder = stringResource(id = R.string.eventAddressZipcodePlaceholder),
                onValueChange = {
                    model.setZipcode(zipcode = it)
                },
                onFocusChanged = {
                    if (!it && isZipcodeFocused) {
                        // Recomputes zipcodeError and the button state when the field loses focus
                        // after having been focused.
                        model.setZipcode(zipcode = ui.zipcode)
                    }
                },
                onClickPasswordHide = null,
                isError = stringResource(id = ui.zipcodeError).isNotEmpty(),
                bottomMessage = stringResource(id = ui.zipcodeError),
                isBigInput = false,
                isFocusable = true,
                onSetFocus = {
                    isZipcodeFocused = true
                }
            )
            // The model sets isShowAddressError only when validation returns code 400, and clears
            // it only on a successful validation, so the banner stays visible while the user
            // edits.
            if (ui.isShowAddressError) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                ) {
                    Box(
                        Modifier
                            .clip(shapeLarge)
                            .background(color = color14)
                    ) {
                        Text(
                            text = stringResource(id = R.string.try_again),
                            style = caption2Style.copy(color = color15, textAlign = TextAlign.Center),
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(8.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // buttonIsActive only chooses the container color, color21 or color16; onClick calls
            // validateAddress in either case.
            Button(
                onClick = {
                    model.validateAddress()
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = shapeLarge,
                colors = if (ui.buttonIsActive) {
                    ButtonDefaults.buttonColors(containerColor = color21)
                } else {
                    ButtonDefaults.buttonColors(containerColor = color16)
                },
                content = {
                    Text(
                        text = stringResource(id = R.string.useBtn),
                        style = cardBody1Style.copy(color = color01)
                    )
                }
            )
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun ProfileEditingInterestViewPreview() {
    // Preview passes a fresh NavController from rememberNavController; the screen still obtains
    // its model through hiltViewModel().
    EventAddressView(
        navController = rememberNavController()
    )
}
