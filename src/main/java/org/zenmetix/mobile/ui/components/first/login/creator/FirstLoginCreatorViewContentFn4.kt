/*
 * Runs the given action first, then calls exactly one of two callbacks, chosen by the role held in
 * the state.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import org.zenmetix.mobile.ui.components.first.login.creator.state.FirstLoginCreatorUiState
import db.UserRole

class FirstLoginCreatorViewContentFn4(
  private val action: () -> Unit,
  private val state: FirstLoginCreatorUiState,
  private val onEmployee: () -> Unit,
  private val onClient: () -> Unit,
) : () -> Unit {
  public override operator fun invoke() {
    action()
    // Any role other than UserRole.employee goes to onClient.
    if (state.userRole == UserRole.employee) onEmployee.invoke() else onClient.invoke()
  }
}
