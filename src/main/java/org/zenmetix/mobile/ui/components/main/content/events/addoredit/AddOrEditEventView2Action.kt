/*
 * Action that pops the navigation back stack when invoked; AddOrEditEventView2 hands it to
 * confirmDiscard.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventView2Action(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
