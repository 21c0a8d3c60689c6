/*
 * Navigates to the event-details route with the given id in its path, so id 42 gives
 * eventDetailsView/42.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewEventDetailsNavigation(
    private val navigator: NavController,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        navigator.navigate("eventDetailsView/$id")
    }
}
