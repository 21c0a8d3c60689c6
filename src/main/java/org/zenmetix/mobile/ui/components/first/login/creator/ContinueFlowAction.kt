/*
 * Callable wrapper that forwards a no-argument invocation to the view model's continueFlow.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

internal class ContinueFlowAction(
    private val receiver: FirstLoginCreatorViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.continueFlow()
    }
}
