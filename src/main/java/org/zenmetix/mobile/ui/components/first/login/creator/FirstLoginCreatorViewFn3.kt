/*
 * Sets loading on and clears the general error flag in one atomic state update, leaving all other
 * fields unchanged.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn3(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    receiver.uiState.update {
    it.copy(isLoading = true, isGeneralError = false)
                        }
    }
}
