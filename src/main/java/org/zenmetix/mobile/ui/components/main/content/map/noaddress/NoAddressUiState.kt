/*
 * Holds the state of an address form. Each of the four address fields pairs its text with a string
 * resource id for its error message, and that id starts as the no-value error. The state also has
 * loading, error, error-visibility and button flags, plus a stored callback that does nothing by
 * default.
 */
package org.zenmetix.mobile.ui.components.main.content.map.noaddress

import org.zenmetix.mobile.R

data class NoAddressUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val cityName: String = "",
    val cityNameError: Int = R.string.common_error_no_value,
    val zipcode: String = "",
    val zipcodeError: Int = R.string.common_error_no_value,
    val street: String = "",
    val streetError: Int = R.string.common_error_no_value,
    val streetNumber: String = "",
    val streetNumberError: Int = R.string.common_error_no_value,
    val isShowAddressError: Boolean = false,
    val isButtonActive: Boolean = false,
)
