/*
 * Navigates to the eventsEditView route with the Long appended, so 42 gives eventsEditView/42.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import androidx.navigation.NavController

class EventDetailsView17(private val navController: NavController) : ((Long) -> Unit) {
  override fun invoke(p1: Long) {
    navController.navigate("eventsEditView/$p1")
  }
}
