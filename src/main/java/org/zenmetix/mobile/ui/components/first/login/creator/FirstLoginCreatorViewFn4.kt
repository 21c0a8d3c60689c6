/*
 * Clears only the general error flag in the UI state in one atomic update, keeping every other
 * field.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn4(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    receiver.uiState.update {
    it.copy(isGeneralError = false)
                        }
    }
}
