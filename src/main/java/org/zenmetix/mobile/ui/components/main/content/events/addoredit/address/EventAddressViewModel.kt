/*
 * Holds the address form state for an event in a MutableStateFlow, seeded once at construction
 * from the address fields of EventFilterStateHolder. Each setter writes one field and its error
 * resource id, then recomputes buttonIsActive from all four fields. validateAddress sends the
 * current values through the use case's eventsApiRepository and maps Loading, ErrorResource and
 * AvatarResult emissions onto state flags. On success it also writes the sent values back into the
 * holder, which is how the accepted address reaches the wider event state.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.EventFilterStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.state.EventAddressUiState
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import resource.Resource
import app.usecase.AddressValidationUseCase as EventsUseCase

class EventAddressViewModel(
    private val eventsAddOrEditDataSource: EventFilterStateHolder,
    private val addressRepository: EventsUseCase,
) : ViewModel() {
    /**
     * Public so the view can update it directly on retry; uiState is a read-only view of the same
     * flow.
     */
    val mutableState = MutableStateFlow(EventAddressUiState())
    val uiState = mutableState.asStateFlow()

    init {
        // Reads uiStateFlow.value once instead of collecting it, so later changes in the holder
        // are not reflected in this form.
        mutableState.update {
            it.copy(
                cityName = eventsAddOrEditDataSource.uiStateFlow.value.addressCity,
                zipcode = eventsAddOrEditDataSource.uiStateFlow.value.addressZipcode,
                street = eventsAddOrEditDataSource.uiStateFlow.value.addressStreet,
                streetNumber = eventsAddOrEditDataSource.uiStateFlow.value.addressNumber,
            )
        }
    }

    /**
     * True only when all four fields are non-empty; for example city "Berlin", street "Main",
     * number "" and zipcode "10115" give false. Each setter calls this after its own update, so
     * the new value is already in uiState.
     */
    private fun updateSubmitEnabled() {
        mutableState.update {
            it.copy(
                buttonIsActive = uiState.value.zipcode.isNotEmpty() && uiState.value.street.isNotEmpty() && uiState.value.streetNumber.isNotEmpty() && uiState.value.cityName.isNotEmpty(),
            )
        }
    }

    /**
     * An empty city selects the mandatory-field message; any other value selects
     * validation_error2, and whether the view flags an error depends on whether that string
     * resolves empty.
     */
    fun setCity(city: String) {
        mutableState.update {
            it.copy(
                cityName = city,
                cityNameError = if (city.isEmpty()) R.string.it_s_a_mandatory_form_field else R.string.validation_error2
            )
        }
        updateSubmitEnabled()
    }

    /**
     * Same pattern as setCity, for the street number.
     */
    fun setNumber(number: String) {
        mutableState.update {
            it.copy(
                streetNumber = number,
                streetNumberError = if (number.isEmpty()) R.string.it_s_a_mandatory_form_field else R.string.validation_error2
            )
        }
        updateSubmitEnabled()
    }

    /**
     * Same pattern as setCity, for the street name.
     */
    fun setStreet(street: String) {
        mutableState.update {
            it.copy(
                street = street,
                streetError = if (street.isEmpty()) R.string.it_s_a_mandatory_form_field else R.string.validation_error2
            )
        }
        updateSubmitEnabled()
    }

    /**
     * Same pattern as setCity, for the zipcode.
     */
    fun setZipcode(zipcode: String) {
        mutableState.update {
            it.copy(
                zipcode = zipcode,
                zipcodeError = if (zipcode.isEmpty()) R.string.it_s_a_mandatory_form_field else R.string.validation_error2
            )
        }
        updateSubmitEnabled()
    }

    fun validateAddress() {
        val eventsApiRepository = addressRepository.eventsApiRepository
        // Snapshot taken before the request, so a success writes back exactly what was sent, even
        // if the user edits the fields while the call is running.
        val sent = uiState.value
        // Arguments are positional (city, number, street, zipcode), so this order must match the
        // DTO constructor.
        val validateAddressRequestDTO = ValidateAddressRequestDTO(
            uiState.value.cityName,
            uiState.value.streetNumber,
            uiState.value.street,
            uiState.value.zipcode
        )
        // onStart emits Loading before any repository emission, and catch turns a thrown exception
        // into an ErrorResource with only its message set.
        flow<Resource<Unit>> {
            emitAll(eventsApiRepository.validateAddress(validateAddressRequestDTO))
        }.onStart {
            emit(Loading())
        }.catch {
            emit(ErrorResource(message = it.message))
        }.onEach { result ->
            when (result) {
                is Loading -> {
                    mutableState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }

                is ErrorResource -> {
                    // Bad request: the address itself was rejected
                    if (result.code == 400) {
                        // A 400 keeps the user on the form with the inline banner and the inactive
                        // button color, without showing the general error view.
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                addressIsCorrect = false,
                                buttonIsActive = false,
                                isShowAddressError = true,
                            )
                        }
                    } else {
                        // Any other error code shows the general error view and stores a retry
                        // lambda; validateAddress re-reads uiState when called, so the retry sends
                        // the fields as they are at that moment.
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                isGeneralError = true,
                                lastSendToApi = { validateAddress() }
                            )
                        }
                    }
                }

                is AvatarResult<*> -> {
                    // Copies the holder's current state and replaces only the four address fields
                    // with the sent snapshot.
                    eventsAddOrEditDataSource.updateState(
                        eventsAddOrEditDataSource.uiStateFlow.value.copy(
                            addressZipcode = sent.zipcode,
                            addressCity = sent.cityName,
                            addressStreet = sent.street,
                            addressNumber = sent.streetNumber
                        )
                    )
                    // Setting addressIsCorrect to true triggers the view's LaunchedEffect, which
                    // pops the screen.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            addressIsCorrect = true,
                            buttonIsActive = it.zipcode.isNotEmpty() && it.street.isNotEmpty() && it.streetNumber.isNotEmpty() && it.cityName.isNotEmpty(),
                            isShowAddressError = false,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
