package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventViewLambda26(private val navigator: B_2) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // The Boolean becomes part of the route path, for example eventsDateView/true.
        val route = "eventsDateView/$value"
        navigator.navigate(route)
    }
}
