package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventView2(
    private val model: AddOrEditEventViewModel,
    private val navController: B_2,
) : () -> Unit {

    override fun invoke() {
        // The follow-up action is handed to confirmDiscard, which decides whether and when it
        // runs.
        model.confirmDiscard(AddOrEditEventView2Action(navController = navController))
    }
}
