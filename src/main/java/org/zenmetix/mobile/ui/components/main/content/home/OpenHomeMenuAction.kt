/*
 * Callable object that navigates to the homeMenuView route each time it is invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavHostController

class OpenHomeMenuAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("homeMenuView")
    }
}
