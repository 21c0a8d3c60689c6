/*
 * Runs the given action and then the lambda stored in the state's lastSendToApi, always in that
 * order.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState

class FirstLoginCreatorViewContentFn1(
  private val action: () -> Unit,
  private val state: FirstLoginCreatorUiState,
) : () -> Unit {
  public override operator fun invoke() {
    action()
    state.lastSendToApi.invoke()
  }
}
