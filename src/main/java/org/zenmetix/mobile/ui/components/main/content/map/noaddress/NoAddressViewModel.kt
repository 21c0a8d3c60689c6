/*
 * Holds the state of a form where the user enters an address and submits it. Each setter stores
 * one field, marks it required when empty, clears the address-rejected flag and then recomputes
 * whether the submit button is active. Submitting first validates the address through the events
 * use case and, only on success, sends it as a profile update. A 400 from validation marks the
 * address as rejected, while other failures open a general-error dialog whose stored lambda
 * repeats the step that failed. A successful update stores the profile in Analytics and calls the
 * caller's hideDialog.
 */
package org.zenmetix.mobile.ui.components.main.content.map.noaddress

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.profile.Address
import app.profile.UserProfileUpdateModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.onSuccess
import resource.onError as onFailure
import app.usecase.AddressParams
import app.usecase.EventsUseCase
import app.usecase.ProfileUseCase
import org.zenmetix.mobile.R

class NoAddressViewModel(
    private val addressValidator: EventsUseCase,
    private val userRepository: ProfileUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NoAddressUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Ends loading and raises the general error; onDone is kept in lastSendToApi so the dialog can
     * retry the exact call that failed, either validation or the profile update.
     */
    private fun showDialog(onDone: () -> Unit) {
        _uiState.update {
            it.copy(isLoading = false, isGeneralError = true, lastSendToApi = onDone)
        }
    }

    /**
     * The button is active only when all four fields are non-empty; for example, a blank city
     * keeps it off even when the other three are filled.
     */
    fun updateSubmitEnabled() {
        _uiState.update {
            it.copy(
                isButtonActive = _uiState.value.zipcode.isNotEmpty()
                        && _uiState.value.street.isNotEmpty()
                        && _uiState.value.streetNumber.isNotEmpty()
                        && _uiState.value.cityName.isNotEmpty()
            )
        }
    }

    fun validateAddress(hideDialog: () -> Unit) {
        // The fields are captured once here, so the later profile update sends the values that
        // were validated, even if the user edits the form meanwhile.
        val addressParams = _uiState.value.run {
            AddressParams(cityName, streetNumber, street, zipcode)
        }

        addressValidator.validateAddress(addressParams).onEach { result ->
            when (result) {
                is ErrorResource -> {
                    // A 400 is treated as the address itself being rejected: it is shown inline
                    // and the button is disabled until a setter edits a field, rather than
                    // offering a retry.
                    if (result.code == 400) {
                        _uiState.update {
                            it.copy(isLoading = false, isGeneralError = false, isShowAddressError = true, isButtonActive = false)
                        }
                    } else {
                        showDialog { validateAddress(hideDialog) }
                    }
                }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    val userBody = UserProfileUpdateModel(address = Address(city = addressParams.city, number = addressParams.number, street = addressParams.street, zipcode = addressParams.zipcode))
                    sendUserBodyToApi(userBody, hideDialog)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendUserBodyToApi(userBody: UserProfileUpdateModel, hideDialog: () -> Unit) {
        userRepository.updateProfile(userBody, hasRole = false).onEach { result ->
            result.onSuccess { profile ->
                Analytics.userProfile = profile
                // hideDialog is posted to the main dispatcher rather than called inside the flow
                // collector.
                viewModelScope.launch(Dispatchers.Main) {
                    hideDialog()
                }
            }
            result.onFailure {
                showDialog { sendUserBodyToApi(userBody, hideDialog) }
            }
        }.launchIn(viewModelScope)
    }

    fun clearGeneralError() {
        _uiState.update { it.copy(isGeneralError = false) }
    }

    fun setStreet(street: String) {
        // Any edit clears the inline address rejection, and the button is recomputed only after
        // the new value is written.
        _uiState.update { it.copy(street = street, streetError = requiredError(street), isShowAddressError = false) }
        updateSubmitEnabled()
    }

    fun setNumber(number: String) {
        _uiState.update { it.copy(streetNumber = number, streetNumberError = requiredError(number), isShowAddressError = false) }
        updateSubmitEnabled()
    }

    fun setZipcode(zipcode: String) {
        _uiState.update { it.copy(zipcode = zipcode, zipcodeError = requiredError(zipcode), isShowAddressError = false) }
        updateSubmitEnabled()
    }

    fun setCity(city: String) {
        _uiState.update { it.copy(cityName = city, cityNameError = requiredError(city), isShowAddressError = false) }
        updateSubmitEnabled()
    }

    /** Each field is required: an empty one gets the "required" message, a filled one none. */
    private fun requiredError(value: String): Int =
        if (value.isEmpty()) R.string.err_field_required else R.string.common_error_no_value
}
