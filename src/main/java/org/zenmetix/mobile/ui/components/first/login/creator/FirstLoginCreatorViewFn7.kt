/*
 * Returns false while the current step is STEP_INTEREST or STEP_SOCIAL_EDIT, and true on every
 * other step.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import step.CreatorStep as FirstLoginStep

class FirstLoginCreatorViewFn7(private val receiver: FirstLoginCreatorViewModel) : () -> Boolean {
  public override operator fun invoke(): Boolean = !listOf<FirstLoginStep>(FirstLoginStep.STEP_INTEREST, FirstLoginStep.STEP_SOCIAL_EDIT).contains(receiver.uiStateHolder.value.currentStep)
}
