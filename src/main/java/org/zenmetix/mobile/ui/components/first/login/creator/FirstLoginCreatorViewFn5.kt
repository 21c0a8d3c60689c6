/*
 * Hides the skip-location bottom sheet by setting its flag to false in the UI state, leaving other
 * fields unchanged.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn5(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    receiver.uiState.update {
    it.copy(isShowSkipLocationBottomSheet = false)
                        }
    }
}
