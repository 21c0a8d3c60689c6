/*
 * Pops back to the previous destination through navigateUp on the held controller, ignoring its
 * Boolean result.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import androidx.navigation.NavHostController as AppNavigator

class ProfileEditingInterestAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
