package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.navigation.NavHostController

class FirstLoginCreatorViewContentFn2(
  private val navigator: NavHostController,
  private val action: () -> Unit,
) : () -> Unit {
  public override operator fun invoke() {
    // The action always runs before navigator.navigateUp() is called.
    action()
    navigator.navigateUp()
  }
}
