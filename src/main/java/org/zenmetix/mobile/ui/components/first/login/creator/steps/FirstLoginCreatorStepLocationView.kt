/*
 * Renders one step of a first-login setup flow: a scrollable form that collects a street, house
 * number, zip code and city, plus a save button. It keeps no form data of its own. Every edit goes
 * out through the change callbacks, and the fields show whatever `locationModel` holds, so the
 * caller must recompose with an updated model for typing to appear. Error flags, the warning box
 * and the save button's enabled state are all read from that model. Per-field "tapped" flags
 * remember a click on the field's leading element, after which losing focus re-sends the field's
 * current text through the same change callback.
 */
@file:JvmName("FirstLoginCreatorStepLocationViewFile")

package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.ui.layout.ContentScale
import creator.LocationFormModel
import db.UserRole
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each change callback receives the field's raw new text. After a leading-element click it is also
 * called with the unchanged model value on focus loss, so handlers must tolerate being called with
 * a value equal to the current one.
 */
@Composable
fun FirstLoginCreatorStepLocationView(
    locationModel: LocationFormModel,
    userRole: UserRole,
    onClickSave: () -> Unit,
    onChangeStreetText: (String) -> Unit,
    onChangeNumberText: (String) -> Unit,
    onChangeZipCodeText: (String) -> Unit,
    onChangeCityText: (String) -> Unit
) {
    // These flags start false and are set to true only by `onLeadingClick`; nothing here resets
    // them, so after one click every later focus loss re-sends the text. `remember` keeps them
    // across recompositions but not across configuration changes.
    val streetTapped = remember { mutableStateOf(false) }
    val numberTapped = remember { mutableStateOf(false) }
    val zipCodeTapped = remember { mutableStateOf(false) }
    val cityTapped = remember { mutableStateOf(false) }

    // Only `UserRole.student` selects the student wording; any other role, including the
    // `employee` role used in the preview, falls through to the staff strings.
    val title = when (userRole) {
        UserRole.student -> R.string.firm_location_title_student
        else -> R.string.firm_location_title_staff
    }
    // Both branches list three resource ids, rendered in list order as separate paragraphs below
    // the title.
    val infos = when (userRole) {
        UserRole.student -> listOf(
            R.string.firm_location_info_1_student,
            R.string.firm_location_info_2_student,
            R.string.firm_location_info_3_student
        )
        else -> listOf(
            R.string.firm_location_info_1_staff,
            R.string.firm_location_info_2_staff,
            R.string.firm_location_info_3_staff,
        )
    }

    // The whole step scrolls as one column, so the card and the save button scroll with the header
    // image rather than staying pinned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
            .verticalScroll(rememberScrollState())
    ) {
        // `FillWidth` scales the image to span the screen width and lets its height follow the
        // aspect ratio, which decides how far down the form starts.
        Image(
            painter = painterResource(id = R.drawable.image_first_login_organisation),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(id = title),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = heading2Style,
        )
        infos.forEach { items ->
            Text(
                text = stringResource(id = items),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(
                    color = color34,
                )
            )
        }
        // `clip` comes before `background` so the card colour is drawn inside the `shapeLarge`
        // outline; in the reverse order the colour would fill the unclipped rectangle.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .clip(shapeLarge)
                .background(color01)
        ) {
            Text(
                text = stringResource(id = R.string.location_data),
                modifier = Modifier
                    .padding(16.dp),
                style = body1Style.copy(color = color21)
            )
            Text(
                text = stringResource(id = R.string.hint),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                style = caption1Style.copy(
                    color = color34,
                )
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The model stores errors as string resource ids, and a field counts as erroneous
                // only when that id resolves to text with at least one character. Whatever the
                // specific error, the field always shows the generic `occurred_some_error`
                // message, not the resolved error text.
                val street = locationModel.streetError
                val hasStreetError = stringResource(id = street).isNotEmpty()

                val number = locationModel.numberError
                val hasNumberError = stringResource(id = number).isNotEmpty()

                // The weights 2f and 1f split the row's width between street and number in a
                // two-to-one ratio; a 300dp row gives 200dp to street and 100dp to number.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(weight = 2f, fill = true)
                ) {
                    FieldWithTitle(
                        title = stringResource(id = R.string.field_street),
                        text = locationModel.street,
                        placeholder = stringResource(id = R.string.field_street_placeholder),
                        onValueChange = { onChangeStreetText(it) },
                        enabled = true,
                        readOnly = false,
                        maxLength = null,
                        isError = hasStreetError,
                        errorMessage = stringResource(id = R.string.occurred_some_error),
                        onFocusChanged = { isFocused ->
                            if (!isFocused && streetTapped.value) {
                                // On focus loss after a tap, the street value from this
                                // composition's `locationModel` is passed back through the change
                                // callback. This gives the caller one more pass over the unchanged
                                // text.
                                onChangeStreetText(locationModel.street)
                            }
                        },
                        onLeadingClick = {
                            streetTapped.value = true
                        }
                    )
                }
                // Same structure as the street column, but with weight 1f, so the number field
                // gets the remaining third of the row.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(weight = 1f, fill = true)
                ) {
                    FieldWithTitle(
                        title = stringResource(id = R.string.field_number),
                        text = locationModel.number,
                        placeholder = stringResource(id = R.string.field_number_placeholder),
                        onValueChange = { onChangeNumberText(it) },
                        enabled = true,
                        readOnly = false,
                        maxLength = null,
                        isError = hasNumberError,
                        errorMessage = stringResource(id = R.string.occurred_some_error),
                        onFocusChanged = { isFocused ->
                            if (!isFocused && numberTapped.value) {
                                // Same blur re-send as for street, using the number value from
                                // this composition's model.
                                onChangeNumberText(locationModel.number)
                            }
                        },
                        onLeadingClick = {
                            numberTapped.value = true
                        }
                    )
                }
            }

            // The zip and city fields sit outside the `Row`, so each one spans the full card
            // width. Their error checks resolve resource ids in the same way as street and number.
            val zip = locationModel.zipCodeError
            val hasZipError = stringResource(id = zip).isNotEmpty()

            FieldWithTitle(
                title = stringResource(id = R.string.field_zip_code),
                text = locationModel.zipCode,
                placeholder = stringResource(id = R.string.field_zip_code_placeholder),
                onValueChange = { onChangeZipCodeText(it) },
                enabled = true,
                readOnly = false,
                maxLength = null,
                isError = hasZipError,
                errorMessage = stringResource(id = R.string.occurred_some_error),
                onFocusChanged = { isFocused ->
                    if (!isFocused && zipCodeTapped.value) {
                        // Re-sends the current zip code on blur once the zip field's leading
                        // element has been clicked.
                        onChangeZipCodeText(locationModel.zipCode)
                    }
                },
                onLeadingClick = {
                    zipCodeTapped.value = true
                }
            )

            val city = locationModel.cityError
            val hasCityError = stringResource(id = city).isNotEmpty()

            FieldWithTitle(
                title = stringResource(id = R.string.field_city),
                text = locationModel.city,
                placeholder = stringResource(id = R.string.field_city_placeholder),
                onValueChange = { onChangeCityText(it) },
                enabled = true,
                readOnly = false,
                maxLength = null,
                isError = hasCityError,
                errorMessage = stringResource(id = R.string.occurred_some_error),
                onFocusChanged = { isFocused ->
                    if (!isFocused && cityTapped.value) {
                        // Re-sends the current city on blur once the city field's leading element
                        // has been clicked.
                        onChangeCityText(locationModel.city)
                    }
                },
                onLeadingClick = {
                    cityTapped.value = true
                }
            )

            // The warning box is added only while the model's `showLocationWarning` is true. It is
            // independent of the per-field error flags, so it can appear with or without them.
            if (locationModel.showLocationWarning) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                ) {
                    // As with the card, clipping before the background keeps the warning colour
                    // inside the `shapeMedium` corners.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .clip(shapeMedium)
                            .background(color14)
                    ) {
                        Text(
                            text = stringResource(id = R.string.location_have_to_type),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .align(alignment = Alignment.Center),
                            style = caption2Style.copy(color = color15, textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
        // The button calls `onClickSave` directly with no checks of its own. The only gate is
        // `canSave`, and while that is false the button draws `color16` instead of `color21`.
        Button(
            onClick = onClickSave,
            shape = shapeMedium,
            enabled = locationModel.canSave,
            colors = ButtonDefaults.buttonColors(
                containerColor = color21,
                disabledContainerColor = color16
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Text(text = stringResource(id = R.string.save))
        }
    }

}

/**
 * The preview uses a default `LocationFormModel` and the `employee` role, so it shows the staff
 * wording; its no-op callbacks mean typing in the preview never changes the fields.
 */
@Preview(showBackground = true)
@Composable
fun FirstLoginCreatorStepLocationPreview() {
    FirstLoginCreatorStepLocationView(
        LocationFormModel(),
        UserRole.employee,
        {},
        {},
        {},
        {},
        {},
    )
}
