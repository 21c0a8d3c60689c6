/*
 * Maps the ordinal of the current step to an Int.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

class FirstLoginCreatorViewFn9(private val receiver: FirstLoginCreatorViewModel) : () -> Int {
  /**
   * Ordinals 3 and 4 both give 3, and any ordinal above 5 throws NoWhenBranchMatchedException.
   */
  public override operator fun invoke(): Int = when(receiver.uiStateHolder.value.currentStep.ordinal) {
    0 -> 1
    1 -> 2
    2 -> 4
    5 -> 5
    3 -> 3
    4 -> 3
    else -> throw NoWhenBranchMatchedException()
    }
}
