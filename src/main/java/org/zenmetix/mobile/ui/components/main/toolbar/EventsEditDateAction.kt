/*
 * Calls navigateUp on the held controller to return to the previous screen, discarding the Boolean
 * result.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class EventsEditDateAction(val navigator: AppNavigator): NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
