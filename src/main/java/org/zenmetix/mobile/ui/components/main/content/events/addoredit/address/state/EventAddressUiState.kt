/*
 * Holds immutable state for an event address form: loading and error flags, a stored lastSendToApi
 * callback, four text fields each paired with an integer error value, and validity and button
 * flags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.state

/**
 * With no arguments this gives empty fields, false flags, a no-op lastSendToApi and the same
 * default value in all four error fields.
 */
data class EventAddressUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},

    val cityName: String = "",
    val cityNameError: Int = 2131951938,

    val zipcode: String = "",
    val zipcodeError: Int = 2131951938,

    val street: String = "",
    val streetError: Int = 2131951938,

    val streetNumber: String = "",
    val streetNumberError: Int = 2131951938,

    val addressIsCorrect: Boolean = false,
    val buttonIsActive: Boolean = false,
    val isShowAddressError: Boolean = false
)
