/*
 * Moves the flow forward by delegating entirely to the view model's goToNextStep.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

class FirstLoginCreatorViewFn8(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    receiver.goToNextStep()
  }
}
