/*
 * Moves the flow back one step by delegating to the view model's goToPreviousStep.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

class FirstLoginCreatorViewFn6(private val receiver: FirstLoginCreatorViewModel) : () -> Unit {
  public override operator fun invoke() {
    receiver.goToPreviousStep()
  }
}
