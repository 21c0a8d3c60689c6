/*
 * Stores an entered house number in the location form and publishes it to the UI state, then
 * revalidates the address form.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn24(private val receiver: FirstLoginCreatorViewModel) : Function1<String, Unit> {
  public override operator fun invoke(p0: String) {
    // Only an empty string picks the first id; any text picks the second.
    val isError = p0.isEmpty()
    val addressForm = receiver.uiStateHolder.value.location.copy(
      number = p0,
      numberErrorRes = if (isError) 2131953430 else 2131951938,
    )
    receiver.uiState.update {
      it.copy(location = addressForm)
    }
    receiver.validateAddressForm()
  }
}
