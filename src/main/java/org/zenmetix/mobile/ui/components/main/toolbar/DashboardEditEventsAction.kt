/*
 * Calls navigateUp on the held controller to leave the current screen, ignoring whether it
 * succeeded.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class DashboardEditEventsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
