package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import navigation.AppNavigator

/**
 * Only calls navigateUp; holds no state beyond the injected navigator.
 */
class DashboardEditEventsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
