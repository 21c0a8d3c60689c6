/*
 * Stores an entered zipcode in the location form and publishes it to the UI state, then
 * revalidates the whole address form.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn25(private val receiver: FirstLoginCreatorViewModel) : Function1<String, Unit> {
  public override operator fun invoke(p0: String) {
    // Only an empty string picks the first id; whitespace counts as filled.
    val isError = p0.isEmpty()
    val addressForm = receiver.uiStateHolder.value.location.copy(
      zipcode = p0,
      zipcodeErrorRes = if (isError) 2131953430 else 2131951938,
    )
    receiver.uiState.update {
      it.copy(location = addressForm)
    }
    receiver.validateAddressForm()
  }
}
