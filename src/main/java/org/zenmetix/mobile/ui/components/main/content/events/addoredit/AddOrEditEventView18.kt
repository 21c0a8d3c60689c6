/*
 * Callback that validates the form and then branches on isFormValid. A valid form calls u() on the
 * held B_2 and then B_2.s with a fixed route string. Otherwise it calls sendEvent.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import t3.B_2

internal class AddOrEditEventView18(
    private val model: AddOrEditEventViewModel,
    private val navController: B_2,
) : () -> Unit {

    override fun invoke() {
        model.validateForm()
        if (model.isFormValid()) {
            navController.u()
            B_2.s(navController, "eventsAddView/-9223372036854775808", null, 6)
        } else {
            model.sendEvent()
        }
    }
}
