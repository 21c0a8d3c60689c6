/*
 * Drives the address editing screen. It prefills the fields from the cached profile, and each edit
 * stores the value with an empty-check error and recomputes whether submit is enabled. Submitting
 * first validates the address through the events repository. Only when validation succeeds does it
 * send a profile update, whose result replaces the cached profile. All state sits in one
 * MutableStateFlow, and failures other than a 400 store a retry lambda that repeats the failed
 * step.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.state.ProfileEditingAddressUiState
import app.profile.Address
import app.profile.UserProfileUpdateModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import app.usecase.AddressValidationUseCase as EventsUseCase
import app.usecase.ProfileUseCase

class ProfileEditingAddressViewModel(
    private val dependencies: EventsUseCase,
    private val repository: ProfileUseCase
) : ViewModel() {
    val uiState = MutableStateFlow(
        ProfileEditingAddressUiState()
    )
    val readOnlyUiState = uiState.asStateFlow()

    /**
     * Each field starts empty when the cached profile or its address is null.
     */
    init {
        uiState.update {
            it.copy(
                cityName = Analytics.userProfile?.address?.city ?: "",
                zipcode = Analytics.userProfile?.address?.zipcode ?: "",
                street = Analytics.userProfile?.address?.street?: "",
                streetNumber = Analytics.userProfile?.address?.number?: "",
            )
        }
    }

    /**
     * Ends loading and raises the general error, keeping onRetry in state so the screen can re-run
     * the step that failed.
     */
    private fun emitEffect(
        onRetry: () -> Unit
    ) {
        uiState.update { it ->
            it.copy(
                isLoading = false,
                isGeneralError = true,
                lastSendToApi = onRetry
            )
        }
    }

    fun validateAddress() {
        // The current fields are passed positionally in city, number, street, zipcode order, and
        // the flow is collected in viewModelScope.
        dependencies.eventsApiRepository.validateAddress(
            ValidateAddressRequestDTO(
                readOnlyUiState.value.cityName,
                readOnlyUiState.value.streetNumber,
                readOnlyUiState.value.street,
                readOnlyUiState.value.zipcode
            )
        ).onEach { result ->
            when (result) {
                is ErrorResource -> {
                    // A 400 means the address was rejected, so the error is shown and submit is
                    // disabled until an edit recomputes it. No retry is stored in this case.
                    if(result.code == 400)
                    {
                        uiState.update {
                            it.copy( isLoading = false, addressIsCorrect = false, buttonIsActive = false, isShowAddressError = true)
                        }
                    }else {
                        // Any other error counts as a general failure, and a retry repeats the
                        // whole validation with the fields as they are at that moment.
                        emitEffect(onRetry = { validateAddress() })
                    }
                }

                is Loading -> uiState.update { it.copy(isLoading = true) }
                is AvatarResult -> {
                    // The update is built from the state as it stands now, not from the request
                    // that was sent.
                    val profile = UserProfileUpdateModel(address = Address(
                        city = readOnlyUiState.value.cityName,
                        number = readOnlyUiState.value.streetNumber,
                        street = readOnlyUiState.value.street,
                        zipcode = readOnlyUiState.value.zipcode
                    ))

                    sendUserBody(
                        profile
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendUserBody(body: UserProfileUpdateModel) {
        // Loading leaves the state untouched, so isLoading keeps the value that validation set.
        // Retrying on error resends the same captured body.
        repository.updateProfile(body, hasRole = false).onEach {
            when (it) {
                is ErrorResource -> {
                    emitEffect(onRetry = {
                        sendUserBody(body)
                    })
                }

                is Loading -> {

                }

                is AvatarResult -> {
                    // The returned profile replaces the cached one that init reads.
                    Analytics.userProfile = it.data

                    uiState.update {
                        it.copy(isLoading = false, addressIsCorrect = true, buttonIsActive = true, isShowAddressError = false)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Enabled only when all four fields are non-empty. For example, if the number is empty while
     * the other three are filled, the result is false.
     */
    private fun updateCanSubmit() {
        uiState.update {
            it.copy(
                buttonIsActive = (if (readOnlyUiState.value.zipcode.isNotEmpty()
                    && readOnlyUiState.value.street.isNotEmpty()
                    && readOnlyUiState.value.streetNumber.isNotEmpty()
                    && readOnlyUiState.value.cityName.isNotEmpty()) true else false)
            )
        }
    }
    /**
     * Error values are string resource ids: input_search_empty_error for empty input, otherwise
     * check_error_none.
     */
    fun updateZipcode(zipcode: String) {
        uiState.update {
            it.copy(
                zipcode = zipcode,
                zipcodeError = if (zipcode.isEmpty()) R.string.input_search_empty_error else R.string.check_error_none
            )
        }
        // Must run after the update above, because updateCanSubmit reads the new values from
        // readOnlyUiState.
        updateCanSubmit()
    }
    fun updateCity(city: String) {
        uiState.update {
            it.copy(
                cityName = city,
                cityNameError = if (city.isEmpty()) R.string.input_search_empty_error else R.string.check_error_none
            )
        }
        updateCanSubmit()
    }
    fun updateStreet(street: String) {
        uiState.update {
            it.copy(
                street = street,
                streetError = if (street.isEmpty()) R.string.input_search_empty_error else R.string.check_error_none
            )
        }
        updateCanSubmit()
    }
    fun updateNumber(number: String) {
        uiState.update {
            it.copy(
                streetNumber = number,
                streetNumberError = if (number.isEmpty()) R.string.input_search_empty_error else R.string.check_error_none
            )
        }
        updateCanSubmit()
    }
}
