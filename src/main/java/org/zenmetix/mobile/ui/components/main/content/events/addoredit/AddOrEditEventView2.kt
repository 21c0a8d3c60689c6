/*
 * Back callback that passes confirmDiscard an AddOrEditEventView2Action built on the same
 * NavHostController. The actual popBackStack therefore happens only when the view model invokes
 * that action.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventView2(
    private val model: AddOrEditEventViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        model.confirmDiscard(AddOrEditEventView2Action(navController = navController))
    }
}
