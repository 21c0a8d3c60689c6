/*
 * Shows a full-screen form where the user enters a street, number, zipcode and city, backed by a
 * NoAddressViewModel. NoAddressDialog collects the view model's state and passes it, along with
 * the view model's methods, to NoAddressDialogContent. Apart from four remembered touched flags,
 * NoAddressDialogContent holds no state of its own. Each keystroke goes to the matching setter,
 * and leaving a field that was entered before sends its current value to that setter again.
 * Submitting passes hideDialog into validateAddress rather than calling it, and a general error
 * view is added when the state sets isGeneralError.
 */
package org.zenmetix.mobile.ui.components.main.content.map.noaddress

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun NoAddressDialog(hideDialog: () -> Unit, viewModel: NoAddressViewModel = hiltViewModel()) {
    // collectAsState subscribes to the flow for as long as this composable stays in composition.
    // Reading value here means each new state emitted by the view model recomposes the whole form.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    NoAddressDialogContent(
        hideDialog = hideDialog,
        noAddressState = uiState,
        clearGeneralError = viewModel::clearGeneralError,
        setStreet = viewModel::setStreet,
        setNumber = viewModel::setNumber,
        setZipcode = viewModel::setZipcode,
        setCity = viewModel::setCity,
        validateAddress = viewModel::validateAddress
    )
}

/**
 * The state and every action come in as parameters, so the preview below can drive this content
 * with a default NoAddressUiState and no-op lambdas.
 */
@Composable
fun NoAddressDialogContent(
    hideDialog: () -> Unit,
    noAddressState: NoAddressUiState,
    clearGeneralError: () -> Unit,
    setStreet: (String) -> Unit,
    setNumber: (String) -> Unit,
    setZipcode: (String) -> Unit,
    setCity: (String) -> Unit,
    validateAddress: (() -> Unit) -> Unit
) {
    // These flags use remember, so they survive recomposition but reset when the composable leaves
    // composition. Each starts false and becomes true in its field's onFocusEntered. Until then, a
    // focus change that reports false does not call the setter, so a field the user never entered
    // is not re-submitted.
    val streetTouched = remember { mutableStateOf(false) }
    val numberTouched = remember { mutableStateOf(false) }
    val zipcodeTouched = remember { mutableStateOf(false) }
    val cityTouched = remember { mutableStateOf(false) }
    // Both buttons clear the error flag first. Try-again then calls lastSendToApi, a function held
    // in the state itself, so the retried request is whatever the state last stored.
    if (noAddressState.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralError()
                noAddressState.lastSendToApi()
            },
            onClickBackButton = {
                clearGeneralError()
            })
    }
    // The Box draws three layers, later children on top: a cropped background map, a header
    // overlay pinned to the top edge, and the form card centred over both.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(id = R.drawable.map_bg), "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

        Image(
            painterResource(id = R.drawable.map_transparent_header2),
            "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        // Modifier order matters. Padding comes before clip and background, so the 16dp margin
        // stays outside the rounded card. verticalScroll comes last, so the card's content scrolls
        // inside the clipped shape and the button stays reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.send_address), modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
                style = heading2Style
            )
            Text(
                stringResource(R.string.send_address_info1), modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
                style = caption2Style.copy(color = color34)
            )
            Text(
                stringResource(R.string.send_address_info2), modifier = Modifier.padding(16.dp, 14.dp, 16.dp, 0.dp),
                style = caption2Style.copy(color = color34)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The weights 2f and 1f give the street column two thirds of the row width and the
            // number column one third. With fill set to true, each column takes its whole share.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(2f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The error flag comes from resolving streetError, a string resource id, and
                    // checking whether the text is non-empty. The message shown is always
                    // err_field_required, whatever that id resolves to. When onFocusChanged
                    // reports false after the field has been entered, setStreet is called again
                    // with the current street value.
                    FieldWithTitle(
                        title = stringResource(R.string.street),
                        value = noAddressState.street,
                        placeholder = stringResource(R.string.placeholder_street),
                        onValueChange = {
                            setStreet(it)
                        },
                        true, false, null,
                        isError = stringResource(id = noAddressState.streetError).isNotEmpty(),
                        errorMessage = stringResource(R.string.err_field_required),
                        onFocusChanged = {
                            if (!it && streetTouched.value) setStreet(noAddressState.street)
                        },
                        onFocusEntered = {
                            streetTouched.value = true
                        }
                    )
                }

                Column(modifier = Modifier.weight(1f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // This field follows the same pattern as the street field. Its error is
                    // derived from streetNumberError, and on blur after first entry it calls
                    // setNumber again with the current streetNumber.
                    FieldWithTitle(
                        title = stringResource(R.string.address_number),
                        value = noAddressState.streetNumber,
                        placeholder = stringResource(R.string.placeholder_street_number),
                        onValueChange = {
                            setNumber(it)
                        },
                        true, false, null,
                        isError = stringResource(id = noAddressState.streetNumberError).isNotEmpty(),
                        errorMessage = stringResource(R.string.err_field_required),
                        onFocusChanged = {
                            if (!it && numberTouched.value) setNumber(noAddressState.streetNumber)
                        },
                        onFocusEntered = {
                            numberTouched.value = true
                        }
                    )
                }
            }
            // The zipcode field spans the full card width below the street and number row. It uses
            // the same touched-flag and resource-id error logic with zipcodeError and setZipcode.
            FieldWithTitle(
                title = stringResource(R.string.zipcode),
                value = noAddressState.zipcode,
                placeholder = stringResource(R.string.placeholder_zipcode),
                onValueChange = {
                    setZipcode(it)
                },
                true, false, null,
                isError = stringResource(id = noAddressState.zipcodeError).isNotEmpty(),
                errorMessage = stringResource(R.string.err_field_required),
                onFocusChanged = {
                    if (!it && zipcodeTouched.value) setZipcode(noAddressState.zipcode)
                },
                onFocusEntered = {
                    zipcodeTouched.value = true
                }
            )

            // The city field repeats the same pattern with cityNameError and setCity, and its blur
            // handling is guarded by cityTouched.
            FieldWithTitle(
                title = stringResource(R.string.city),
                value = noAddressState.cityName,
                placeholder = stringResource(R.string.placeholder_city),
                onValueChange = {
                    setCity(it)
                },
                true, false, null,
                isError = stringResource(id = noAddressState.cityNameError).isNotEmpty(),
                errorMessage = stringResource(R.string.err_field_required),
                onFocusChanged = {
                    if (!it && cityTouched.value) setCity(noAddressState.cityName)
                },
                onFocusEntered = {
                    cityTouched.value = true
                }
            )

            // This banner is controlled only by isShowAddressError, separately from the per-field
            // errors. It shows a single err_address message centred in a rounded box.
            if (noAddressState.isShowAddressError) {
                Column(modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp)) {
                    Box(
                        modifier = Modifier
                            .clip(shapeMedium)
                            .background(color14),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            stringResource(R.string.err_address),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .align(Alignment.Center),
                            style = caption2Style.copy(color = color15, textAlign = TextAlign.Center)
                        )
                    }
                }
            }

            // Whether the button is enabled comes entirely from isButtonActive in the state; no
            // field value is checked here. The click hands hideDialog to validateAddress, so the
            // dialog closes only if that function calls the callback.
            Button(
                onClick = { validateAddress(hideDialog) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp, 16.dp, 16.dp),
                enabled = noAddressState.isButtonActive,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16)
            ) {
                Text(stringResource(R.string.send_address))
            }
            // A divider separates the submit action from the tutorial hint below it.
            Divider(
                modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 0.dp),
                color = color05,
                thickness = 1.dp
            )

            // This row shows a key icon followed by the address_tutorial text, vertically centred
            // with an 8dp gap between them.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(16.dp)) {
                Image(painterResource(id = R.drawable.key_icon), "")
                Text(stringResource(R.string.address_tutorial), modifier = Modifier.padding(start = 8.dp), style = caption2Style.copy(color = color07))
            }
        }
    }
}

@Preview
@Composable
fun NoAddressDialogPreview() {
    // The default NoAddressUiState must hold valid resource ids in its error fields, because the
    // content passes each of them to stringResource.
    val previewState = NoAddressUiState()

    NoAddressDialogContent(
        hideDialog = {},
        noAddressState = previewState,
        clearGeneralError = {},
        setStreet = {},
        setNumber = {},
        setZipcode = {},
        setCity = {},
        validateAddress = {}
    )
}
