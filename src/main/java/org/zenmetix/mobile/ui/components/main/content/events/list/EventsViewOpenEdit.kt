/*
 * Opens the edit screen by navigating to the eventsEditView route with the event id as path
 * argument.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list

import androidx.navigation.NavController as AppNavigator

internal class EventsViewOpenEdit(
    private val navController: AppNavigator,
) : (Long) -> Unit {
    override fun invoke(eventId: Long) {
        navController.navigate("eventsEditView/$eventId")
    }
}
