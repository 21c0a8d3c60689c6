/*
 * Callback that runs form validation on the view model and then calls showErrors.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal class AddOrEditEventView17(
    private val model: AddOrEditEventViewModel,
) : () -> Unit {

    override fun invoke() {
        model.validateForm()
        model.showErrors()
    }
}
