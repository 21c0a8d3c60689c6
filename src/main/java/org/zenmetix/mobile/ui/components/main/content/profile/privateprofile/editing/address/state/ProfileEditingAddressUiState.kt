/*
 * Immutable UI state for an address-editing form with four text fields, each paired with a string
 * resource id for its error message, plus loading, general-error, validity, button-enabled and
 * error-visibility flags. Every error id defaults to the same message resource, so a fresh state
 * already holds a message id for each field.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.state

import androidx.annotation.StringRes
import org.zenmetix.mobile.R

/**
 * lastSendToApi is stored as data and defaults to a no-op, so invoking it on a default state does
 * nothing; because data class equality includes this lambda, two states holding different lambda
 * instances compare unequal even when every other field matches.
 */
data class ProfileEditingAddressUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},

    // Поля адреса
    val cityName: String = "",
    /** res-id ошибки */
    @StringRes val cityNameError: Int = R.string.settings_personal_data_editing_address_error_message,

    val zipcode: String = "",
    /** res-id ошибки */
    @StringRes val zipcodeError: Int = R.string.settings_personal_data_editing_address_error_message,

    val street: String = "",
    /** res-id ошибки */
    @StringRes val streetError: Int = R.string.settings_personal_data_editing_address_error_message,

    val streetNumber: String = "",
    /** res-id ошибки */
    @StringRes val streetNumberError: Int = R.string.settings_personal_data_editing_address_error_message,

    val addressIsCorrect: Boolean = false,
    val buttonIsActive: Boolean = false,
    val isShowAddressError: Boolean = false
)
