/*
 * Returns to the previous destination via navigateUp on the given controller; whether it succeeded
 * is ignored.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class DashboardNewsDetailsAction1(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
