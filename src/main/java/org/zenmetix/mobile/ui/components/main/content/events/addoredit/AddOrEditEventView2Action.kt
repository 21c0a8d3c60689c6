package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

/**
 * Follow-up passed to confirmDiscard; it only calls u() on the held controller.
 */
internal class AddOrEditEventView2Action(
    private val navController: B_2,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
