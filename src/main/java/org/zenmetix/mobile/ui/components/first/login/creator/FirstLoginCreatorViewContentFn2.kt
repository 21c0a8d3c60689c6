package org.zenmetix.mobile.ui.components.first.login.creator

import androidx.navigation.NavHostController as B_2

class FirstLoginCreatorViewContentFn2(
  private val navigator: B_2,
  private val action: () -> Unit,
) : () -> Unit {
  public override operator fun invoke() {
    // The action always runs before navigator.navigateUp() is called.
    action()
    navigator.navigateUp()
  }
}
