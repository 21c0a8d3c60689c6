/*
 * Wraps the view model's sendEvent as a no-argument callback for the UI.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal class AddOrEditEventView1(
    private val model: AddOrEditEventViewModel,
) : () -> Unit {

    override fun invoke() {
        model.sendEvent()
    }
}
