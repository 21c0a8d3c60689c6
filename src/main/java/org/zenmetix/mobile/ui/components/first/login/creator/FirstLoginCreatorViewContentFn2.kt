package org.zenmetix.mobile.ui.components.first.login.creator

import t3.B_2

class FirstLoginCreatorViewContentFn2(
  private val navigator: B_2,
  private val action: () -> Unit,
) : () -> Unit {
  public override operator fun invoke() {
    // The action always runs before navigator.u() is called.
    action()
    navigator.u()
  }
}
