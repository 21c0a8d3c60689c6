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
import result.AvatarResult
import result.ErrorResource
import result.Loading
import app.usecase.AddressParams
import app.usecase.EventsUseCase
import app.usecase.ProfileUseCase

class NoAddressViewModel(
    private val addressValidator: EventsUseCase,
    private val userRepository: ProfileUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NoAddressUiState())
    val uiStateFlow = _uiState.asStateFlow()

    private fun showDialog(onDone: () -> Unit) {
        _uiState.update {
            // The retry action is kept in state so the dialog can rerun the failed request.
            it.copy(isLoading = false, isGeneralError = true, lastSendToApi = onDone)
        }
    }

    fun updateSubmitEnabled() {
        _uiState.update {
            // Non-empty is enough, so whitespace-only fields still enable the button.
            it.copy(
                isButtonActive = _uiState.value.zipcode.isNotEmpty()
                        && _uiState.value.street.isNotEmpty()
                        && _uiState.value.streetNumber.isNotEmpty()
                        && _uiState.value.cityName.isNotEmpty()
            )
        }
    }

    fun validateAddress(hideDialog: () -> Unit) {
        val addressParams = _uiState.value.run {
            AddressParams(cityName, streetNumber, street, zipcode)
        }

        addressValidator.validateAddress(addressParams).onEach { result ->
            when (result) {
                is ErrorResource -> {
                    // A 400 rejects the address itself, so the submit button stays off until
                    // updateSubmitEnabled runs again.
                    if (result.code == 400) {
                        _uiState.update {
                            it.copy(isLoading = false, isGeneralError = false, isShowAddressError = true, isButtonActive = false)
                        }
                    } else {
                        // Any error other than 400 offers a retry that reruns validation from the
                        // current field values, so edits made since the first attempt are used.
                        showDialog { validateAddress(hideDialog) }
                    }
                }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    // Built from the snapshot that passed validation, not from the current fields.
                    val userBody = UserProfileUpdateModel(address = Address(addressParams.city, addressParams.number, addressParams.street, addressParams.zipcode))
                    sendUserBodyToApi(userBody, hideDialog)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendUserBodyToApi(userBody: UserProfileUpdateModel, hideDialog: () -> Unit) {
        userRepository.updateProfile(userBody, isNotificationSet = false).onEach { result ->
            result.onSuccess { profile ->
                Analytics.userProfile = profile
                // hideDialog always runs on the main dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    hideDialog()
                }
            }
            result.onFailure {
                // The retry resends only this profile update; the address is not validated again.
                showDialog { sendUserBodyToApi(userBody, hideDialog) }
            }
        }.launchIn(viewModelScope)
    }
}
