/*
 * Returns to the previous destination via navigateUp on the given controller; the Boolean result
 * is discarded.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class DashboardAddEventsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
