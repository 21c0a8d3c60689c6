/*
 * Callback that first clears the view model's form and then pops one entry off the navigation back
 * stack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventView10(
    private val model: AddOrEditEventViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        model.clearForm()
        navController.popBackStack()
    }
}
