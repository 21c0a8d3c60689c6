/*
 * Navigates to the force-update route with options that pop the whole navigation graph
 * inclusively, so going back cannot return to home.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewForceUpdateAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            "forceUpdate",
            HomeViewForceUpdateNavigation(navigator)
        )
    }
}
