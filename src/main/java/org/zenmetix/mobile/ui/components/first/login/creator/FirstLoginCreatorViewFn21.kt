package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO
import resource.ResultFactory

class FirstLoginCreatorViewFn21(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    // Copy the address fields from the current UI state
    val addr = receiver.address
    val state = receiver.uiStateHolder.value.location
    // Only the four form fields are replaced; copy keeps every other field of the stored address.
    receiver.address = addr.copy(
      city = state.city,
      zipcode = state.zipcode,
      street = state.street,
      number = state.number,
      )
    
    // Send the address for validation
    val realAddress = receiver.address
    val services = receiver.dataSource.eventsApiRepository
    val request = ValidateAddressRequestDTO(
        city = realAddress.city,
        number = realAddress.number,
        street = realAddress.street,
        zipcode = realAddress.zipcode
      )
    
    // Runs in viewModelScope, so it stops when the model is cleared; an exception (no connection)
    // becomes an error, and it or the server's answer, accepted or refused, goes to onAddressValidated.
    services.validateAddress(request)
      .onStart { }
      .catch { emit(ResultFactory.error(it.message)) }
      .onEach { result -> receiver.onAddressValidated(result) }
      .launchIn(receiver.viewModelScope)
  }
}
