/*
 * Navigates straight to the eventsAddView route with a fixed numeric argument, logging no
 * analytics event, unlike similar actions.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class DashboardMapEventListAction2(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigate("eventsAddView/-9223372036854775808")
    }
}
