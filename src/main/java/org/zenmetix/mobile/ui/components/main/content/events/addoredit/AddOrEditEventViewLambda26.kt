/*
 * Opens eventsDateView with the Boolean appended as a path segment, so true navigates to
 * eventsDateView/true and false to eventsDateView/false.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda26(private val navigator: NavHostController) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        val route = "eventsDateView/$value"
        navigator.navigate(route)
    }
}
