/*
 * Stores an entered street in the location form and publishes it to the UI state, then revalidates
 * the address form.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn22(private val receiver: FirstLoginCreatorViewModel) : Function1<String, Unit> {
  public override operator fun invoke(p0: String) {
    // Only an empty string selects the first id, so spaces count as filled.
    val isError = p0.isEmpty()
    val addressForm = receiver.uiStateHolder.value.location.copy(
      street = p0,
      streetErrorRes = if (isError) 2131953430 else 2131951938,
    )
    receiver.uiState.update {
      it.copy(location = addressForm)
    }
    receiver.validateAddressForm()
  }
}
