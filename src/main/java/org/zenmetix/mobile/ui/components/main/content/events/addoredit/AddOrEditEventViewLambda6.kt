/*
 * Callback that calls the view model's refresh with false and does nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal class AddOrEditEventViewLambda6(private val viewModel: AddOrEditEventViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.refresh(false)
    }
}
