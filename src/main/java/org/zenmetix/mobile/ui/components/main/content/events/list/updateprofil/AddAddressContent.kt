/*
 * Renders the address part of the profile form as a rounded card with a title, street and house
 * number side by side, then zip code and city, and a warning box when the model flags the address.
 * Every shown value and error state comes from UpdateProfileModel, and edits leave only through
 * the four change callbacks, so the text changes only when a new model arrives. Each field goes
 * through a private adapter that maps this form's parameter names onto the shared FieldWithTitle
 * and splits its focus events into a gain hook and a general focus hook. When a field the user has
 * focused loses focus, its current text is sent again through its change callback, so the caller
 * can check it as if it were typed.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.FieldWithTitle
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color14
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Holds no text of its own. The only local state is the four focus flags, which survive
 * recomposition through remember.
 */
@Composable
fun AddAddressContent(
    locationModel: UpdateProfileModel,
    onChangeStreetText: (String) -> Unit,
    onChangeNumberText: (String) -> Unit,
    onChangeZipCodeText: (String) -> Unit,
    onChangeCityText: (String) -> Unit,
) {
    // Each flag turns true once its field has been focused, so the field is re-validated only when it loses focus afterwards.
    var onFocusChangedStreet by remember { mutableStateOf(false) }
    var onFocusChangedNumber by remember { mutableStateOf(false) }
    var onFocusChangedZip by remember { mutableStateOf(false) }
    var onFocusChangedCity by remember { mutableStateOf(false) }

    // The outer padding acts as a margin. Clipping to shapeLarge before the background gives the
    // card its rounded corners. The last padding only pushes the title down inside the card.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(shapeLarge)
            .background(color01, RectangleShape)
            .padding(top = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.cp_address),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34),
        )
        Row {
            // The weights split the row 2:1, so street takes two thirds of the width and number
            // one third.
            Column(modifier = Modifier.weight(2f, true)) {
                // hasError resolves the model's street error resource and treats any non-empty
                // text as an error. The message shown is always the shared required-field text,
                // not the model's string. Example: the user taps Street, so the adapter calls
                // onType2 and the flag becomes true. When focus moves away, onFocus(false) sees
                // the flag and calls onChangeStreetText with the unchanged locationModel.street,
                // letting the caller rerun its check. A field that was never focused sends nothing
                // when it loses focus, and nothing here sets a flag back to false.
                FieldWithTitle(
                    title = stringResource(R.string.cp_street),
                    text = locationModel.street,
                    placeholderText = stringResource(R.string.cp_street_hint),
                    onType = { onChangeStreetText(it) },
                    addBottomSpace = true,
                    hasError = stringResource(locationModel.streetError).isNotEmpty(),
                    errorMessage = stringResource(R.string.this_field_is_required_error),
                    onFocus = {
                        if (!it && onFocusChangedStreet) onChangeStreetText(locationModel.street)
                    },
                    onType2 = { onFocusChangedStreet = true }
                )
            }
            // Same wiring as the street field, using the streetNumber text, its error resource and
            // its own flag.
            Column(modifier = Modifier.weight(1f, true)) {
                FieldWithTitle(
                    title = stringResource(R.string.cp_number),
                    text = locationModel.streetNumber,
                    placeholderText = stringResource(R.string.cp_number_hint),
                    onType = { onChangeNumberText(it) },
                    addBottomSpace = true,
                    hasError = stringResource(locationModel.streetNumberError).isNotEmpty(),
                    errorMessage = stringResource(R.string.this_field_is_required_error),
                    onFocus = {
                        if (!it && onFocusChangedNumber) onChangeNumberText(locationModel.streetNumber)
                    },
                    onType2 = { onFocusChangedNumber = true }

                )
            }
        }
        // Full width, outside the Row. Zip code follows the same focus and error rule as the
        // fields above.
        FieldWithTitle(
            title = stringResource(R.string.cp_zipcode),
            text = locationModel.zipcode,
            placeholderText = stringResource(R.string.cp_zipcode_hint),
            onType = { onChangeZipCodeText(it) },
            addBottomSpace = true,
            hasError = stringResource(locationModel.zipcodeError).isNotEmpty(),
            errorMessage = stringResource(R.string.this_field_is_required_error),
            onFocus = { if (!it && onFocusChangedZip) onChangeZipCodeText(locationModel.zipcode) },
            onType2 = { onFocusChangedZip = true }
        )
        // City is the last field and uses the same pattern with cityName and its own flag.
        FieldWithTitle(
            title = stringResource(R.string.city),
            text = locationModel.cityName,
            placeholderText = stringResource(R.string.city_hint),
            onType = { onChangeCityText(it) },
            addBottomSpace = true,
            hasError = stringResource(locationModel.cityNameError).isNotEmpty(),
            errorMessage = stringResource(R.string.this_field_is_required_error),
            onFocus = { if (!it && onFocusChangedCity) onChangeCityText(locationModel.cityName) },
            onType2 = { onFocusChangedCity = true }
        )

        // Shown only while the model's flag is set, separate from the per-field errors. The box
        // has a fixed 38dp height and centres its one line of text vertically.
        if (locationModel.isShowAddressError) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                    .height(38.dp)
                    .clip(shapeMedium)
                    .background(color14, RectangleShape),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.cp_address_error),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    style = caption2Style.copy(color = color15, textAlign = TextAlign.Center),
                )
            }
        }
    }

}

/**
 * Builds the model with the address warning on and the address profile type, leaving other fields
 * at their defaults. It passes four no-op callbacks in parameter order.
 */
@Preview
@Composable
private fun AddAddressContentPrev() {
    AddAddressContent(
        locationModel = UpdateProfileModel(
            isShowAddressError = true,
            completeProfile = CompleteProfileType.ADDRESS
        ),
        {}, {}, {}, {},
    )
}

/**
 * One address field under the names this form uses: [onFocus] gets each focus change, and
 * [onType2] runs when the field gains focus. Editable, of any length.
 */
@Composable
private fun FieldWithTitle(
    title: String,
    text: String,
    placeholderText: String,
    onType: (String) -> Unit,
    addBottomSpace: Boolean,
    hasError: Boolean,
    errorMessage: String,
    onFocus: (Boolean) -> Unit,
    onType2: () -> Unit,
) {
    // The named arguments match the shared FieldWithTitle, not this overload, since this one has
    // no parameter called placeholder. onType2 must run before onFocus, so the gain hook has set
    // the flag before any later loss of focus is checked.
    FieldWithTitle(
        title = title,
        text = text,
        placeholder = placeholderText,
        onValueChange = onType,
        enabled = true,
        readOnly = false,
        maxLength = null,
        isError = hasError,
        errorMessage = errorMessage,
        onFocusChanged = { focused ->
            if (focused) onType2()
            onFocus(focused)
        },
        visualTransformation = VisualTransformation.None,
        bottomSpacing = addBottomSpace,
    )
}
