/*
 * Moves up one level in the navigation hierarchy through the given controller's navigateUp.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.navigation.NavController

internal class HomeViewNavigateUpAction(
    private val receiver: NavController
) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
