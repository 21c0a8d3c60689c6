package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import t3.B_2

internal class AddOrEditEventViewLambda28(private val navigator: B_2) : Function0<Unit> {

    override fun invoke() {
        // The fixed route eventsAddressView; no event data is changed before it.
        B_2.s(navigator, "eventsAddressView", null, 6)
    }
}
