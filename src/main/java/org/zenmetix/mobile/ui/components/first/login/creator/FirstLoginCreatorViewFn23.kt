/*
 * Stores an entered city in the location form and publishes it to the UI state, then revalidates
 * the address form.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn23(private val receiver: FirstLoginCreatorViewModel) : Function1<String, Unit> {
  public override operator fun invoke(p0: String) {
    // Only an empty string picks the first id; whitespace picks the second.
    val isError = p0.isEmpty()
    val addressForm = receiver.uiStateHolder.value.location.copy(
      city = p0,
      cityErrorRes = if (isError) 2131953430 else 2131951938,
    )
    receiver.uiState.update {
      it.copy(location = addressForm)
    }
    receiver.validateAddressForm()
  }
}
