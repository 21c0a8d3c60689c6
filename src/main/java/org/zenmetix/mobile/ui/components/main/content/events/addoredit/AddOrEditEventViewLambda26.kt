package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import t3.B_2

internal class AddOrEditEventViewLambda26(private val navigator: B_2) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // The Boolean becomes part of the route path, for example eventsDateView/true.
        val route = "eventsDateView/$value"
        B_2.s(navigator, route, null, 6)
    }
}
