/*
 * Navigates to the view-update route with default options, pushing it onto the current back stack.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewUpdateAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("viewUpdate")
    }
}
