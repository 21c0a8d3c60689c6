/*
 * Back action that only forwards to the view model's onBack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

internal class AddOrEditEventViewLambda23(private val receiver: AddOrEditEventViewModel) : Function0<Unit> {

    override fun invoke() {
        receiver.onBack()
    }
}
